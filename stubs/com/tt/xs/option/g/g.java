// Stand-in for the xs mini-game SDK: one response header.
package com.tt.xs.option.g;

public class g {
    public final String a;
    public final String b;

    public g(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
