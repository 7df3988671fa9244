/*
 * Creates picture-book plugins by handing the reporter and tracking logger straight to a
 * PictureBookPluginWrapper, which builds and wires its own fragment. clearPictureBookHelper has an
 * empty body and no patch check, so calling it has no effect here.
 */
package com.bytedance.eai.plugin.impl

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.PictureBookPluginApi
import com.bytedance.eai.api.PictureBookPluginData
import com.bytedance.eai.api.PictureBookReporter
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.api.TrackingLogger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class PictureBookPluginImpl : PictureBookPluginApi {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPlugin(pictureBookPluginContext: PictureBookReporter, pictureBookEventTrack: TrackingLogger): PluginItemView<PictureBookPluginData, Fragment> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(pictureBookPluginContext, pictureBookEventTrack), this, changeQuickRedirect, false, 14697)
        if (result.isSupported) {
            return result.result as PluginItemView<PictureBookPluginData, Fragment>
        }

        // No fragment is made here; the wrapper creates one when it is constructed.
        return PictureBookPluginWrapper(pictureBookPluginContext, pictureBookEventTrack)
    }

    override fun clearPictureBookHelper() {}
}
