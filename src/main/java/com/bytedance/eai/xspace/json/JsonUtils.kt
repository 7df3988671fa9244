/*
 * Wraps org.json and Gson so that parse failures become a null result with a printed stack trace
 * instead of a thrown exception; toJson has no such catch. Each method returns PatchProxy's result
 * instead of its own when that reports isSupported.
 */
package com.bytedance.eai.xspace.json

import android.text.TextUtils
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONException
import org.json.JSONObject

public object JsonUtils {
    @JvmField
    var redirector: ChangeQuickRedirect? =null

    public fun parseObject(json: String?): JSONObject? {
        val result = PatchProxy.proxy(arrayOf<Any?>(json), this, redirector, false, 18130)
        if(!result.isSupported){
            // Null and empty input both return null before JSONObject is tried.
            if (TextUtils.isEmpty(json)) {
                return null
            }
            try {
                return JSONObject(json)
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }

            return null
        }else{
            return result.result as JSONObject?
        }
    }

    /**
     * A new Gson is created on each call, and any exception, including one from malformed JSON,
     * yields null. Unlike parseObject, json cannot be null here.
     */
    public fun <T> fromJson(json: String, classOfT: Class<T>): T? {
        val result = PatchProxy.proxy(arrayOf<Any?>(json,classOfT), this, redirector, false, 18131)
        if(!result.isSupported){
            try {
                return Gson().fromJson(json, classOfT)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }else{
            return result.result as T?
        }
    }

    public fun toJson(value: Any?): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(value), this, redirector, false, 18134)
        if(!result.isSupported){
            return Gson().toJson(value)
        }else{
            return result.result as String
        }
    }
}
