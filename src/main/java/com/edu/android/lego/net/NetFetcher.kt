/*
 * Turns a URL into its text through the render dependency's resolver. A suspend helper runs that
 * fetch on the IO dispatcher and parses the text with one shared Gson into the reified type.
 */
package com.edu.android.lego.net

import com.edu.android.lego.RenderManager
import com.edu.android.lego.log.LegoLogger
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val gson = Gson()

fun fetchUrl(url: String): String {
    return RenderManager.renderDepend.resolveUrl(-1, url)
}

suspend inline fun <reified T> fetchJson(url: String): T? = withContext(Dispatchers.IO) {
    try {
        LegoLogger.debug("asyncExecuteGet execute")
        val value = fetchUrl(url)
        LegoLogger.debug("asyncExecuteGet value = $value")
        gson.fromJson(value, T::class.java)
    } catch(t: Throwable) {
        LegoLogger.reportError("", t)
        null
    }
}
