// Stand-in for the in-house APM service API (com.bytedance.services.apm.api.ExceptionReporter): reports a caught throwable to the exception monitor.
package com.bytedance.services.apm.api;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;

public class ExceptionReporter {
    public static void report(Throwable throwable) {
        ExceptionMonitor.ensureNotReachHere(throwable);
    }
}
