// Stand-in for the in-house APM service API (com.bytedance.services.apm.api.ExceptionCatchCallback): reports a caught throwable to the exception monitor.
package com.bytedance.services.apm.api;

import com.bytedance.article.common.monitor.stack.ExceptionMonitor;

public class ExceptionCatchCallback {
    public static void report(Throwable throwable) {
        ExceptionMonitor.ensureNotReachHere(throwable);
    }
}
