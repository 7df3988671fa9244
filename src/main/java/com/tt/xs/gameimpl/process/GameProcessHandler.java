package com.tt.xs.gameimpl.process;

/**
 * Handler of the game process's calls to the app (GamePluginProvider). Games run in the app's own
 * process here, so no call arrives and it handles nothing.
 */
public class GameProcessHandler extends com.tt.xs.miniapphost.process.d.b {
}
