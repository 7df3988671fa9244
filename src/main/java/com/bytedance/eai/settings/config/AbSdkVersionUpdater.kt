/*
 * Implements d so each non-empty vid passed to a is forwarded to TeaAgent.setAbSDKVersion.
 */
package com.bytedance.eai.settings.config

import android.text.TextUtils
import com.bytedance.news.common.settings.api.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.applog.TeaAgent

class AbSdkVersionUpdater : d {
    companion object {
        var redirector: ChangeQuickRedirect? = null
    }

    override fun a(vid: String) {
        if (PatchProxy.proxy(arrayOf(vid), this, redirector, false, 15821).isSupported) return
        // TextUtils.isEmpty is true for empty strings, so those return without calling TeaAgent.
        if (TextUtils.isEmpty(vid)) {
            return
        }
        TeaAgent.setAbSDKVersion(vid)
    }
}
