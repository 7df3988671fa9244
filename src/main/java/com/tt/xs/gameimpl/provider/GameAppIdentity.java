/*
 * Reports the fixed string "xs" from both overridden identity getters of its base class.
 */
package com.tt.xs.gameimpl.provider;

public class GameAppIdentity extends com.tt.xs.option.b.a_2 {

    @Override
    public String v_() {
        return "xs";
    }

    @Override
    public String w_() {
        return "xs";
    }
}
