// Stand-in for the in-house HTTP header (com.ss.android.http.legacy.a.a_2): a plain name/value header.
package com.ss.android.http.legacy.a;

public class a_2 implements com.ss.android.http.legacy.b {
    private final String name;
    private final String value;

    public a_2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public String c() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
