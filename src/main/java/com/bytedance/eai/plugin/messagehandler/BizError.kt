/*
 * Business error kinds, each carrying a negative numeric code.
 */
package com.bytedance.eai.plugin.messagehandler

enum class  BizError(val value: Int) {
    UNKNOWN(-1),
    NETWORKERROR(-2),
    SERVERERROR(-3),
    ORDERERROR(-4)
}
