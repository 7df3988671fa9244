/*
 * Event carrying an optional message that defaults to empty.
 */
package com.bytedance.eai.plugin

data class InteractShowAgainDialogEvent(val msg: String? = "")
