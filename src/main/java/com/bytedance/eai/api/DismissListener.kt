/*
 * Single-method callback, onDismiss, that is invoked to react to a dismissal.
 */
package com.bytedance.eai.api

interface DismissListener {
    fun onDismiss()
}
