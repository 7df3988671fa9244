/*
 * Uses the base hook option class as it is, adding no overrides.
 */
package com.tt.xs.gameimpl.provider;

public class GameHookOptions extends com.tt.xs.option.h.a_2 {
}
