package com.bytedance.eai.arch.io

import android.content.Context
import android.net.Uri

/**
 * The path of a readable file holding what a picked Uri points at (see [FileUtils.getFileFromUri]:
 * the file itself, or a copy in the cache); null when it cannot be read.
 */
object UriPathResolver {

    fun getPath(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        return FileUtils.getFileFromUri(context, uri)?.absolutePath
    }
}
