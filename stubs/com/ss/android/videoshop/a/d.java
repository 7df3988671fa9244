// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: a command a layer sends to the player (a() its code, b() its value).
package com.ss.android.videoshop.a;

public class d {
    private final int code;
    private final Object value;

    public d(int code, Object value) {
        this.code = code;
        this.value = value;
    }

    public int a() {
        return code;
    }

    public Object b() {
        return value;
    }
}
