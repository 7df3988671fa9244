/*
 * Dispatches lifecycle events from a LifecycleOwner to the matching methods of one
 * BaseLifeViewModel, acting as an androidx GeneratedAdapter. ON_CREATE and ON_DESTROY go to
 * onCreateLifecycle and onDestroyLifecycle, and ON_START, ON_RESUME, ON_PAUSE and ON_STOP go to
 * methods of the same name. A MethodCallsLogger, when one is passed, can refuse each call.
 */
package com.bytedance.eai.xspace.mvvm;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseLifeViewModel_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view model that receives every dispatched call; it is set once in the constructor.
     */
    final BaseLifeViewModel viewModel;

    BaseLifeViewModel_LifecycleAdapter(BaseLifeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = true;
        // When the patch proxy reports the call as supported, the event counts as handled and
        // nothing below runs; onAny is boxed as a Byte of 1 or 0 to fit the Object array.
        if (PatchProxy.proxy(new Object[]{owner, event, new Byte(onAny ? (byte) 1 : (byte) 0), logger}, this, changeQuickRedirect, false, 17936).isSupported) {
            return;
        }
        if (logger == null) {
            hasLogger = false;
        }
        // A call with onAny true falls through and invokes nothing.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // With no logger the method is called directly; otherwise it runs only when
                // approveCall returns true for its name.
                if (!hasLogger || logger.approveCall("onCreateLifecycle", 1)) {
                    this.viewModel.onCreateLifecycle();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onDestroyLifecycle", 1)) {
                    this.viewModel.onDestroyLifecycle();
                }
            } else if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.viewModel.onStart();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("onPause", 1)) {
                    this.viewModel.onPause();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                    this.viewModel.onResume();
                }
            } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onStop", 1))) {
                this.viewModel.onStop();
            }
        }
    }
}
