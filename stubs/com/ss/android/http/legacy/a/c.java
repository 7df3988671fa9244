// Stand-in for the in-house HTTP name/value pair (com.ss.android.http.legacy.a.c): a() the name, b() the value.
package com.ss.android.http.legacy.a;

public class c {
    private final String name;
    private final String value;

    public c(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
