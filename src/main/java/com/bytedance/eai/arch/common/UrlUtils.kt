package com.bytedance.eai.arch.common

import android.util.Pair
import java.net.URI

/**
 * URL helpers for the network client.
 */
object UrlUtils {

    /**
     * Splits a URL into the base (scheme and authority) and the rest (path, query, fragment):
     * "https://h.example/a/b?x=1" gives ("https://h.example", "/a/b?x=1"). A URL without a path
     * gives "/" as the rest. A string that is not an absolute URL gives ("", the string).
     */
    @JvmStatic
    fun splitUrl(url: String): Pair<String, String> {
        try {
            val uri = URI(url)
            if (uri.scheme != null && uri.rawAuthority != null) {
                val base = uri.scheme + "://" + uri.rawAuthority
                var rest = url.substring(base.length)
                if (rest.isEmpty() || (!rest.startsWith("/"))) {
                    rest = "/$rest"
                }
                return Pair(base, rest)
            }
        } catch (e: Exception) {
            // not an absolute URL; falls through
        }
        return Pair("", url)
    }
}
