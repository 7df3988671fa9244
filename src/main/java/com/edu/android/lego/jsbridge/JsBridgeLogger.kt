/*
 * Extends the bridge callbacks with indexed and key-value logging methods.
 */
package com.edu.android.lego.jsbridge

interface JsBridgeLogger: JsBridgeCallbacks {
    fun logIndexed(index: Int, tag: String, message: String)
    fun logPair(key: String, value: String)
}
