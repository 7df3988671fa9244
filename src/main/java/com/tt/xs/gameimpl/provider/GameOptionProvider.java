/*
 * Supplies the runtime's option implementation, returning a new GameOptionImpl on every call.
 */
package com.tt.xs.gameimpl.provider;

import com.tt.xs.gameimpl.option.GameOptionImpl;

public class GameOptionProvider extends com.tt.xs.option.a.a_2 {
    @Override
    public com.tt.xs.option.a.d.a_2 a() {
        return new GameOptionImpl();
    }
}
