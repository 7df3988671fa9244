/*
 * Permission names as strings; fromValue needs an exact, case-sensitive match and returns UNKNOWN
 * otherwise.
 */
package com.bytedance.eai.plugin.messagehandler

enum class JSBPermission(var value: String) {
    RECORD_AUDIO("record_audio"),
    CAMERA("camera"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): JSBPermission {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
