/*
 * Passes lifecycle events from a LifecycleOwner to a RecordWidget. Only ON_PAUSE has an effect,
 * and it calls cancelRecording. Every other event, and every call with onAny set, returns without
 * doing anything.
 */
package com.bytedance.eai.exercise.oral.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordWidget_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final RecordWidget widget;

    RecordWidget_LifecycleAdapter(RecordWidget recordWidget) {
        this.widget = recordWidget;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        Object[] args = {lifecycleOwner, event, new Byte(onAny ? (byte) 1 : (byte) 0), logger};
        // Reads the static redirect into a local once and hands that value to the proxy.
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // If the proxy reports the call as supported, patched code has run instead and the normal
        // dispatch is skipped.
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 9911).isSupported) {
            return;
        }
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                // A missing logger lets cancelRecording run unconditionally. A logger that refuses
                // approval makes the pause event a no-op.
                if (!hasLogger || logger.approveCall("cancelRecording", 1)) {
                    this.widget.cancelRecording();
                    return;
                }
                return;
            }
            return;
        }
    }
}
