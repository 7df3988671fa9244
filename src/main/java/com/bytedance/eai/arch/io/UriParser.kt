package com.bytedance.eai.arch.io

import android.content.Context
import java.io.File

/**
 * Uris for a picture file by file or by path, as the onboarding screen asks for them; they are
 * [UriHelper]'s (the app's FileProvider, or a file Uri outside it).
 */
object UriParser {

    fun getFileUri(context: Context?, file: File?) = UriHelper.getUriForFile(context, file)

    fun getFileUri(context: Context?, path: String?) =
        if (path.isNullOrEmpty()) null else UriHelper.getUriForFile(context, File(path))
}
