/*
 * Relays lifecycle events from a LifecycleOwner to the held BGMHelper. Pause, stop and resume go
 * to the methods of the same name, and destroy goes to release. When a MethodCallsLogger is given,
 * each call first needs logger.approveCall; without one, every matching event is forwarded.
 */
package com.renrazo.campai.xspace.audio;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将生命周期事件转发给 BGMHelper
 */
public class BGMHelper_LifecycleAdapter implements GeneratedAdapter {

    /**
     * Receives every forwarded event; it is set once by the constructor.
     */
    final BGMHelper helper;
    public static ChangeQuickRedirect changeQuickRedirect;
    BGMHelper_LifecycleAdapter(BGMHelper helper) {
        this.helper = helper;
    }

    @Override
    public void callMethods(final LifecycleOwner owner, final Lifecycle.Event event, final boolean onAny,
            MethodCallsLogger logger) {
        // If PatchProxy handles the call through changeQuickRedirect, the body is skipped; the
        // boolean goes in boxed as a Byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{owner, event, new Byte(onAny ? (byte) 1 : (byte) 0), logger}, this, changeQuickRedirect, false, 21293).isSupported) {
            return;
        }
        boolean hasLogger = logger != null;
        // Only the specific-event pass dispatches; the onAny pass forwards nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With no logger the call always runs; otherwise approveCall decides, keyed by method
            // name with call type 1.
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                helper.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                helper.onStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                helper.onResume();
            }
            return;
        }
        // ON_DESTROY maps to release; ON_CREATE, ON_START and other events match no branch and do
        // nothing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("release", 1)) {
                helper.release();
            }
        }
    }
}
