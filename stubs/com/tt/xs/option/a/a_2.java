// Stand-in for the xs mini-game SDK: the option provider that supplies the host's game options.
package com.tt.xs.option.a;

public abstract class a_2 {
    public abstract com.tt.xs.option.a.d.a_2 a();
}
