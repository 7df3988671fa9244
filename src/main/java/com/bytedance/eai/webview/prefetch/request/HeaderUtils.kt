/*
 * Merges a request's own headers with extra headers read from the ProjectModeApi service, either
 * as a list of header objects or as a string map. Both public helpers load the extra headers first
 * and return null only when both sources are empty. The extra headers come from a JSON object
 * string and are always added after the request's own.
 */
package com.bytedance.eai.webview.prefetch.request

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.retrofit2.b.b
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object HeaderUtils {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * 将header与全局测试请求头合并为请求头列表
     */
    @JvmStatic
    fun toHeaderList(headers: Map<String, String>): MutableList<b>? {
        val patchResult = PatchProxy.proxy(arrayOf(headers), null, patchRedirect, true, 17785)
        if (patchResult.isSupported) return patchResult.result as MutableList<b>?
        val globalHeaders = loadGlobalHeaders()
        if (headers.isNullOrEmpty() && globalHeaders.isEmpty()) {
            return null
        }
        // Request headers come first and extra headers are appended, so a key present in both
        // sources appears twice in the list.
        return mutableListOf<b>().apply {
            headers.entries.forEach { entry ->
                this@apply.add(b(entry.key, entry.value))
            }
            globalHeaders.forEach {
                this@apply.add(it)
            }
        }
    }

    /**
     * 将请求头列表与全局测试请求头合并为Map
     */
    @JvmStatic
    fun toHeaderMap(headers: List<b?>?): MutableMap<String, String>? {
        val patchResult = PatchProxy.proxy(arrayOf(headers), null, patchRedirect, true, 17787)
        if (patchResult.isSupported) return patchResult.result as MutableMap<String, String>?
        val globalHeaders = loadGlobalHeaders()
        if ((headers.isNullOrEmpty()) && globalHeaders.isNullOrEmpty()) {
            return null
        }
        // Entries are keyed by each header's b field with its c value; extra headers are written
        // last, so they overwrite on a duplicate key, for example request X-Env=a and extra
        // X-Env=b give X-Env=b. Null list entries are skipped.
        return hashMapOf<String, String>().apply {
            headers?.forEach {
                it?.let {
                    this@apply[it.b] = it.c
                }

            }
            globalHeaders.forEach {
                this@apply[it.b] = it.c
            }
        }
    }

    /**
     * 读取主动设置的全局测试请求头
     **/
    private fun loadGlobalHeaders(): MutableList<b> {
        val patchResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 17786)
        if (patchResult.isSupported) return patchResult.result as MutableList<b>
        val headers = mutableListOf<b>()
        // When no ProjectModeApi implementation is found, the list stays empty.
        if (a_2.a(ProjectModeApi::class) != null) {
            val httpHeader = a_2.a(ProjectModeApi::class)?.getInputHttpHeader() ?: ""
            // The string must be a JSON object of string values; malformed JSON makes Gson throw,
            // and that exception leaves both public helpers.
            Gson().fromJson<Map<String, String>>(httpHeader, object : TypeToken<Map<String, String>>() {}.type)
                ?.asIterable()?.forEach { entry -> headers.add(b(entry.key, entry.value)) }
        }
        return headers
    }
}
