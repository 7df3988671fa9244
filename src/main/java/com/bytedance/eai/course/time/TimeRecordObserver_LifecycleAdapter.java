/*
 * Passes lifecycle events from a LifecycleOwner to a TimeRecordObserver: ON_CREATE calls onCreate,
 * ON_START calls onStart and ON_STOP calls onStop. Every other event does nothing, and so does
 * every call with onAny set. The patch proxy is consulted first, and an optional MethodCallsLogger
 * can refuse a call.
 */
package com.bytedance.eai.course.time;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TimeRecordObserver_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final TimeRecordObserver observer;

    TimeRecordObserver_LifecycleAdapter(TimeRecordObserver timeRecordObserver) {
        this.observer = timeRecordObserver;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // The onAny flag is boxed as a Byte holding 1 or 0 so that all four arguments fit the
        // single Object array the proxy takes.
        Object[] args = {lifecycleOwner, event, new Byte(onAny ? (byte) 1 : (byte) 0), logger};
        // When the proxy reports the call as supported, patched code has handled it and the
        // dispatch below is skipped.
        if (PatchProxy.proxy(args, this, patchRedirect, false, 7793).isSupported) {
            return;
        }
        // With a null logger the matching observer method always runs. With a logger, approveCall
        // decides, and a refusal ends the call without doing anything.
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE) {
                if (!hasLogger || logger.approveCall("onCreate", 1)) {
                    this.observer.onCreate();
                    return;
                }
                return;
            } else if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.observer.onStart();
                    return;
                }
                return;
            } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onStop", 1))) {
                this.observer.onStop();
                return;
            } else {
                return;
            }
        }
    }
}
