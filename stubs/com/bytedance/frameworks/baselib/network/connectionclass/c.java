// Stand-in for the TTNet base library (com.bytedance.frameworks.baselib.network): the download bandwidth estimate (kbit/s), an average
// over the responses the network stack has read. -1 until the first sample.
package com.bytedance.frameworks.baselib.network.connectionclass;

public class c {
    private static final c INSTANCE = new c();
    private double kbps = -1;

    public static c b() {
        return INSTANCE;
    }

    /** Adds one sample: bytes read in millis. */
    public synchronized void a(long bytes, long millis) {
        if (bytes <= 0 || millis <= 0) return;
        double sample = bytes * 8.0 / millis;
        kbps = kbps < 0 ? sample : kbps * 0.8 + sample * 0.2;
    }

    public synchronized double c() {
        return kbps;
    }
}
