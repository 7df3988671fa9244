// Stand-in for the in-house remote-command SDK (cloud message, com.monitor.cloudmessage.a_2): the registry of log-file providers.
package com.monitor.cloudmessage;

import com.monitor.cloudmessage.a.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {
    private static final List<c> sCollectors = new CopyOnWriteArrayList<>();

    public static void a(c collector) {
        if (collector != null && !sCollectors.contains(collector)) {
            sCollectors.add(collector);
        }
    }

    static List<c> collectors() {
        return sCollectors;
    }
}
