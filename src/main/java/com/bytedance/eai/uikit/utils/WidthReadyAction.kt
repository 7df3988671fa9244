/*
 * Runs a callback once a view has been laid out with a positive size. invoke registers a
 * global-layout listener that removes itself on the first layout. It then calls block with the
 * view and true only if width and height are both above zero.
 */
package com.bytedance.eai.uikit.utils

import android.view.View
import android.view.ViewTreeObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class WidthReadyAction(private val view: View, private val block: (v: View, ric: Boolean) -> Unit) : () -> Unit {

    override fun invoke() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17161).isSupported) return
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 17160).isSupported) return
                // Removal happens before the size check, so if the first layout leaves the view at
                // 0x0, block never runs; each invoke call adds another listener.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (view.width > 0 && view.height > 0) {
                    block(view, true)
                }
            }
        })


    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }
}
