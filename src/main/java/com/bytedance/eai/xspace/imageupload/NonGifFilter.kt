/*
 * Luban compression predicate that keeps GIF images from being compressed.
 */
package com.bytedance.eai.xspace.imageupload

import android.annotation.SuppressLint
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import top.zibin.luban.CompressionPredicate
import java.io.File

class NonGifFilter(val file: File) : CompressionPredicate {
    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }

    @SuppressLint("DefaultLocale")
    override fun apply(path: String?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(
                path), this, quickRedirect, false,
                18072)
        // Decides from the constructor's file name, not from path: true lets Luban compress, and a
        // name containing ".gif" in any case, such as "A.GIF", gives false.
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else !file.name.toLowerCase().contains(".gif")
    }
}
