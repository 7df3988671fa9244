// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: a layer event with a type and an optional value.
package com.ss.android.videoshop.d;

public class c implements g {
    private final int type;
    private final Object value;

    public c(int type) {
        this(type, null);
    }

    public c(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public Object a() {
        return value;
    }

    @Override
    public int b() {
        return type;
    }
}
