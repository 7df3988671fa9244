// Stand-in for the in-house Falcon offline-resource SDK: answers a page's resource request from the active Gecko
// package of its access key: a URL under a matched prefix maps to <root>/<accessKey>/<channel>/<path>, where
// <channel> is the URL path's first segment.
package com.bytedance.falconx

import android.content.Context
import android.webkit.WebResourceResponse
import android.webkit.WebView
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CopyOnWriteArrayList

class c_2(
    private val context: Context,
    private val accessKey: String,
    private val rootDir: String,
    prefixes: List<String>
) {
    private val prefixes = CopyOnWriteArrayList(prefixes)

    /** Replaces the matched URL prefixes. */
    fun a(prefixes: List<String>) {
        this.prefixes.clear()
        this.prefixes.addAll(prefixes)
    }

    /** The response from the packages, or null when the URL is not matched or the file is not there. */
    fun a(view: WebView?, url: String?): WebResourceResponse? {
        val file = find(url ?: return null) ?: return null
        return com.bytedance.falconx.c.b.a(mimeOf(file.name), "UTF-8", FileInputStream(file))
    }

    fun find(url: String): File? {
        val prefix = prefixes.firstOrNull { url.startsWith(it) } ?: return null
        val path = url.substring(prefix.length).substringBefore('?').substringBefore('#').trim('/')
        if (path.isEmpty() || path.contains("..")) return null
        val file = File(File(rootDir, accessKey), path)
        return if (file.isFile) file else null
    }

    companion object {
        fun mimeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
            "html", "htm" -> "text/html"
            "js" -> "application/javascript"
            "css" -> "text/css"
            "json" -> "application/json"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "svg" -> "image/svg+xml"
            "webp" -> "image/webp"
            "mp3" -> "audio/mpeg"
            "mp4" -> "video/mp4"
            else -> "application/octet-stream"
        }
    }
}
