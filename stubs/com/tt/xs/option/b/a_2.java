// Stand-in for the xs mini-game SDK: the host identity option (the names the host is known by to the SDK).
package com.tt.xs.option.b;

public abstract class a_2 {
    /** Host name. */
    public abstract String v_();

    /** Host name used for packages. */
    public abstract String w_();
}
