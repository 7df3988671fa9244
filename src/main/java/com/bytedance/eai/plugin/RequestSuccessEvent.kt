/*
 * Value-compared data class carrying a single Int number.
 */
package com.bytedance.eai.plugin

data class RequestSuccessEvent(val number: Int)
