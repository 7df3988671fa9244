// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: a controls-visibility event (type 300), a whether they show.
package com.ss.android.videoshop.d;

public class f extends c {
    public final boolean a;

    public f(boolean visible) {
        super(300);
        this.a = visible;
    }
}
