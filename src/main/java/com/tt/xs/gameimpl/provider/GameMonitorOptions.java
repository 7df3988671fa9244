/*
 * Uses the base monitor option class as it is, adding no overrides.
 */
package com.tt.xs.gameimpl.provider;

public class GameMonitorOptions extends com.tt.xs.option.i.a_2 {
}
