/*
 * Click handler that closes the host through LandingActivity.finishWithAnimation. The given
 * context must be that activity, because onClick casts it.
 */
package com.bytedance.eai.entrance.landing

import android.content.Context
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExitClickListener(val context: Context) : View.OnClickListener {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        // When an installed patch supports this method, it handles the click instead.
        if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 8535).isSupported) {
            return
        }
        (context as LandingActivity).finishWithAnimation()
    }

}
