// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the progress event (type 200, the kit's ProgressChangeEvent), a the position and b the duration in ms.
package com.ss.android.videoshop.d;

public class k extends com.ss.android.videoshop.event.ProgressChangeEvent {
    public final long a;
    public final long b;

    public k(long position, long duration) {
        super(position, duration);
        this.a = position;
        this.b = duration;
    }
}
