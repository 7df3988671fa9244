package com.bytedance.eai.arch.io

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Uris for the app's own files, shared through the app's FileProvider ("<package>.fileprovider").
 */
object UriHelper {

    /** A content Uri for [file], or a file Uri when the provider does not cover it; null without a file or context. */
    fun getUriForFile(context: Context?, file: File?): Uri? {
        if (context == null || file == null) return null
        return try {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: IllegalArgumentException) {
            Uri.fromFile(file)
        }
    }
}
