/*
 * Turns a no-argument callback into a ThrottledClickListener: each click that reaches
 * onThrottledClick runs onCancel, unless PatchProxy reports the call as supported, in which case
 * the body is skipped.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.view.View
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CancelListener(
        private val onCancel: () -> Unit
) : ThrottledClickListener() {

    companion object {

        @JvmStatic
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onThrottledClick(view: View?) {
        if (PatchProxy.proxy(arrayOf(view), this, redirect, false, 11163).isSupported) {
            return
        }
        onCancel()
    }

}
