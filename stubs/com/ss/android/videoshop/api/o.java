// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: asks the player its state: a() duration, b() position (ms), c() playing, d() paused.
package com.ss.android.videoshop.api;

public interface o {
    int a();

    int b();

    boolean c();

    boolean d();
}
