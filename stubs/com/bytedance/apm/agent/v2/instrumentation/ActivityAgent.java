// Stand-in for the in-house APM (Slardar) probe inserted in Activity methods: records how long each took.
package com.bytedance.apm.agent.v2.instrumentation;

import com.bytedance.apm.trace.b;

public class ActivityAgent {
    /** Called at the start (true) and end (false) of an Activity method. */
    public static void onTrace(String activity, String method, boolean start) {
        if (start) {
            b.a(activity, method);
        } else {
            b.b(activity, method);
        }
    }
}
