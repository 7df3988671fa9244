/*
 * Uses the base UI option class as it is, adding no overrides.
 */
package com.tt.xs.gameimpl.provider;

public class GameUiOptions extends com.tt.xs.option.ui.a_2 {
}
