/*
 * Uses the base log option class as it is, adding no overrides.
 */
package com.tt.xs.gameimpl.provider;

public class GameLogOptions extends com.tt.xs.option.l.a_2 {
}
