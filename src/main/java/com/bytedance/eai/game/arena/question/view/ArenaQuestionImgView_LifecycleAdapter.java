/*
 * Passes lifecycle events to an ArenaQuestionImgView, where only ON_PAUSE does anything, calling
 * onPause on the view. Any other event, and any call with onAny set, returns without effect. The
 * patch proxy is consulted before anything else.
 */
package com.bytedance.eai.game.arena.question.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArenaQuestionImgView_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final ArenaQuestionImgView view;

    ArenaQuestionImgView_LifecycleAdapter(ArenaQuestionImgView arenaQuestionImgView) {
        this.view = arenaQuestionImgView;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        Object[] args = {lifecycleOwner, event, new Byte(onAny ? (byte) 1 : (byte) 0), logger};
        // If the proxy reports the call as supported, patched code has handled it and the dispatch
        // below is skipped.
        if (PatchProxy.proxy(args, this, patchRedirect, false, 11270).isSupported) {
            return;
        }
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                // With no logger, onPause always runs on ON_PAUSE. With a logger, the call happens
                // only when approveCall allows it.
                if (!hasLogger || logger.approveCall("onPause", 1)) {
                    this.view.onPause();
                    return;
                }
                return;
            }
            return;
        }
    }
}
