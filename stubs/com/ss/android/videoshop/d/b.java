// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: a player-state event (type 108), a the state.
package com.ss.android.videoshop.d;

public class b extends c {
    public final int a;

    public b(int state) {
        super(108);
        this.a = state;
    }
}
