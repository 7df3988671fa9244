package com.tt.xs.gameimpl.process;

/**
 * Second handler of the game process's calls to the app (GamePluginProvider). Games run in the
 * app's own process here, so no call arrives and it handles nothing.
 */
public class GameProcessCallHandler extends com.tt.xs.miniapphost.process.d.b {
}
