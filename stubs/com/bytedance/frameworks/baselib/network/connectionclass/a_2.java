// Stand-in for the TTNet base library (com.bytedance.frameworks.baselib.network): the CDN bandwidth estimate (kbit/s). CDN downloads do not
// go through this stack, so it stays -1 unless samples are added.
package com.bytedance.frameworks.baselib.network.connectionclass;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private double kbps = -1;

    public static a_2 a() {
        return INSTANCE;
    }

    public synchronized void a(long bytes, long millis) {
        if (bytes <= 0 || millis <= 0) return;
        double sample = bytes * 8.0 / millis;
        kbps = kbps < 0 ? sample : kbps * 0.8 + sample * 0.2;
    }

    public synchronized double c() {
        return kbps;
    }
}
