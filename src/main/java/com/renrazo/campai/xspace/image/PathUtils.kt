package com.renrazo.campai.xspace.image

import android.content.Context
import android.net.Uri
import com.bytedance.eai.arch.io.UriPathResolver

/** The real file path of an image uri (eai's UriPathResolver); "" when it can't be read. */
object PathUtils {
    @JvmStatic
    fun getRealPath(context: Context?, uri: Uri?): String = UriPathResolver.getPath(context, uri) ?: ""
}
