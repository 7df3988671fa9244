// Stand-in for the passport SDK's HTTP header pair (name b, value c).
package com.ss.android;

public class f {
    public final String b;
    public final String c;

    public f(String name, String value) {
        this.b = name;
        this.c = value;
    }
}
