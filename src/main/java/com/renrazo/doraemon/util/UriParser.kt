package com.renrazo.doraemon.util

import android.content.Context
import android.net.Uri
import com.bytedance.eai.arch.io.UriPathResolver

/** The file path behind a content or file uri (eai's UriPathResolver); null when it can't be read. */
object UriParser {
    @JvmStatic
    fun getFile(context: Context?, uri: Uri?): String? = UriPathResolver.getPath(context, uri)
}
