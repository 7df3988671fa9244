// Stand-in for the in-house JS bridge SDK: the answer of a bridge call (code 1 success, 0 failure), with data and message.
package com.bytedance.sdk.bridge.model

import org.json.JSONObject

class BridgeResult private constructor(
    @JvmField val code: Int,
    @JvmField val data: JSONObject?,
    @JvmField val message: String?
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("code", code)
        put("data", data ?: JSONObject())
        if (message != null) put("msg", message)
    }

    override fun toString() = toJson().toString()

    companion object e {
        const val CODE_SUCCESS = 1
        const val CODE_ERROR = 0
        const val CODE_NO_PRIVILEGE = -1
        const val CODE_NOT_FOUND = -2
        const val CODE_PARAMS_ERROR = -3

        /** Success with data and message. */
        @JvmStatic
        fun a(data: JSONObject?, message: String?) = BridgeResult(CODE_SUCCESS, data, message)

        /** Success with data. */
        @JvmStatic
        fun a(data: JSONObject?) = BridgeResult(CODE_SUCCESS, data, null)

        /** Failure with message and data. */
        @JvmStatic
        fun a(message: String?, data: JSONObject?) = BridgeResult(CODE_ERROR, data, message)

        /** Failure with message. */
        @JvmStatic
        fun a(message: String?) = BridgeResult(CODE_ERROR, null, message)

        @JvmStatic
        fun of(code: Int, message: String?) = BridgeResult(code, null, message)
    }
}
