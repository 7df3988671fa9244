// Stand-in for the in-house APM service API (com.bytedance.services.apm.api.a_2): reports a caught throwable to the exception monitor.
package com.bytedance.services.apm.api;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;

public class a_2 {
    public static void a(Throwable throwable) {
        ExceptionMonitor.ensureNotReachHere(throwable);
    }
}
