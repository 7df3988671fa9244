/*
 * Forwards lifecycle events to StartPage: callMethods turns ON_PAUSE, ON_RESUME and ON_DESTROY
 * into the page's onPause, onResume and onDestroy, ignoring other events and the any-event pass.
 * Each branch returns once its event matches, so at most one handler runs per call, and a logger,
 * if given, must approve it.
 */
package com.bytedance.eai.plugin.page;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StartPage_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final StartPage startPage;

    StartPage_LifecycleAdapter(StartPage startPage) {
        this.startPage = startPage;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        // When the patch proxy reports the call as supported, no page handler runs at all.
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, event, new Byte(onAny ? (byte) 1 : (byte) 0), methodCallsLogger}, this, changeQuickRedirect, false, 14993).isSupported) {
            return;
        }
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || methodCallsLogger.approveCall("onPause", 1)) {
                this.startPage.onPause();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || methodCallsLogger.approveCall("onResume", 1)) {
                this.startPage.onResume();
                return;
            }
            return;
        }
        // ON_DESTROY is checked last; an event matching none of the three branches leaves the page
        // untouched.
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
            this.startPage.onDestroy();
        }
    }
}
