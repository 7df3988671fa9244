// Stand-in for the in-house APM service API (com.bytedance.services.apm.api.ApmExpoUtil): reports a caught throwable to the exception monitor.
package com.bytedance.services.apm.api;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;

public class ApmExpoUtil {
    public static void ensureNotReachHere(Throwable throwable) {
        ExceptionMonitor.ensureNotReachHere(throwable);
    }
}
