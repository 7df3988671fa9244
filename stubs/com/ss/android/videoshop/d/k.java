// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the progress event (type 200), a the position and b the duration in ms.
package com.ss.android.videoshop.d;

public class k extends c {
    public final long a;
    public final long b;

    public k(long position, long duration) {
        super(200);
        this.a = position;
        this.b = duration;
    }
}
