package com.renrazo.campai.course.utils

/** Image addresses of lesson content: a full url stays as it is, a protocol-relative one ("//host/...") gets https. */
object ImageUrls {
    @JvmStatic
    fun buildUrl(url: String): String = if (url.startsWith("//")) "https:$url" else url
}
