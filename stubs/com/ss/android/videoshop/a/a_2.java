// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: a player command (207 play, 208 pause, 209 seek to a position, 217 set the speed).
package com.ss.android.videoshop.a;

public class a_2 extends d {
    public a_2(int code) {
        super(code, null);
    }

    public a_2(int code, Object value) {
        super(code, value);
    }
}
