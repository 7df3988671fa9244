/*
 * Routes lifecycle events to ResultPage: callMethods maps ON_PAUSE to onPause and ON_RESUME to
 * onResume and drops every other event. Each call goes first to the patch proxy, then, when a
 * logger is present, through its approval check.
 */
package com.bytedance.eai.plugin.page;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResultPage_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultPage resultPage;

    ResultPage_LifecycleAdapter(ResultPage resultPage) {
        this.resultPage = resultPage;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, event, new Byte(onAny ? (byte) 1 : (byte) 0), methodCallsLogger}, this, changeQuickRedirect, false, 14971).isSupported) {
            return;
        }
        boolean hasLogger = methodCallsLogger != null;
        // The any-event pass dispatches nothing; only the pass for the specific event reaches the
        // page.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Without a logger the handler always runs; with one, it runs only if approveCall
            // agrees.
            if (!hasLogger || methodCallsLogger.approveCall("onPause", 1)) {
                this.resultPage.onPause();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME && (!hasLogger || methodCallsLogger.approveCall("onResume", 1))) {
            this.resultPage.onResume();
        }
    }
}
