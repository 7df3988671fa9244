/*
 * Same shape as RequestSuccessEvent: one Int with value-based equality.
 */
package com.bytedance.eai.plugin

data class RequstSuccessEvent(val number: Int)
