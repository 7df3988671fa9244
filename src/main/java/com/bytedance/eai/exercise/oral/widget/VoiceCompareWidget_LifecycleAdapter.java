/*
 * Passes lifecycle events to a VoiceCompareWidget: ON_PAUSE calls stopAudio and ON_RESUME calls
 * onResume. Every other event, and every call with onAny set, returns untouched. Each call first
 * goes through the patch proxy, and an optional MethodCallsLogger can refuse either call.
 */
package com.bytedance.eai.exercise.oral.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoiceCompareWidget_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final VoiceCompareWidget widget;

    VoiceCompareWidget_LifecycleAdapter(VoiceCompareWidget voiceCompareWidget) {
        this.widget = voiceCompareWidget;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        Object[] args = {lifecycleOwner, event, new Byte(onAny ? (byte) 1 : (byte) 0), logger};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // A supported result from the proxy means patched code has handled this call, so nothing
        // below runs.
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 9970).isSupported) {
            return;
        }
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("stopAudio", 1)) {
                    this.widget.stopAudio();
                    return;
                }
                return;
            } else if (event != Lifecycle.Event.ON_RESUME || (hasLogger && !logger.approveCall("onResume", 1))) {
                return;
            } else {
                this.widget.onResume();
                return;
            }
        }
    }
}
