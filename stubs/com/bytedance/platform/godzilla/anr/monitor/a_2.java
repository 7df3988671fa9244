// Stand-in for the in-house stability SDK (Godzilla ANR monitor, com.bytedance.platform.godzilla.anr.monitor.a_2): told about a slow main-thread message.
package com.bytedance.platform.godzilla.anr.monitor;

public interface a_2 {
    void a(String clazzName, long time);
}
