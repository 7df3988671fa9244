// Stand-in for the in-house APM (Slardar) internals: service switches, shared with the monitor's switches.
package com.bytedance.apm.internal;

public class ApmDelegate {
    private static final ApmDelegate INSTANCE = new ApmDelegate();

    public static ApmDelegate a() {
        return INSTANCE;
    }

    /** Whether the switch serviceName is on. */
    public boolean a(String serviceName) {
        return com.bytedance.article.common.monitor.c.a(serviceName);
    }
}
