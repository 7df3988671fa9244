// Stand-in for the in-house APM (Slardar) start-up probe inserted in Application methods: records how long each took.
package com.bytedance.apm.agent.v2.instrumentation;

import com.bytedance.apm.trace.b;

public class AppAgent {
    /** Called at the start (true) and end (false) of an Application method. */
    public static void onTrace(String method, boolean start) {
        if (start) {
            b.a("Application", method);
        } else {
            b.b("Application", method);
        }
    }
}
