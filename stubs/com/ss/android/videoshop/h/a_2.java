// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: play settings, made by the builder a_3 (a(bool) muted, b(bool) looping).
package com.ss.android.videoshop.h;

public class a_2 {
    public final boolean muted;
    public final boolean loop;
    public final int flags;

    private a_2(boolean muted, boolean loop, int flags) {
        this.muted = muted;
        this.loop = loop;
        this.flags = flags;
    }

    public static class a_3 {
        private boolean muted;
        private boolean loop;
        private int flags;

        public a_3 a(int flags) {
            this.flags = flags;
            return this;
        }

        public a_3 a(boolean muted) {
            this.muted = muted;
            return this;
        }

        public a_3 b(boolean loop) {
            this.loop = loop;
            return this;
        }

        public a_2 a() {
            return new a_2(muted, loop, flags);
        }
    }
}
