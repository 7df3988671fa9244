package com.tt.xs.gameimpl.option;

/**
 * The app's game options (GameOptionProvider). The app changes none, so every option keeps the
 * SDK default.
 */
public class GameOptionImpl extends com.tt.xs.option.a.d.a_2 {
}
