// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.anr.b): the slow-message plugin; it passes reports to its listener.
package com.bytedance.platform.godzilla.anr;

public class b extends com.bytedance.platform.godzilla.plugin.a_2 {
    private final com.bytedance.platform.godzilla.anr.monitor.a_2 listener;

    public b(com.bytedance.platform.godzilla.anr.monitor.a_2 listener) {
        this.listener = listener;
    }

    /** Reports a main-thread message of clazzName that took time ms. */
    public void report(String clazzName, long time) {
        if (listener != null && isStarted()) {
            listener.a(clazzName, time);
        }
    }
}
