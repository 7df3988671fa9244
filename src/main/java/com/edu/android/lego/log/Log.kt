/*
 * Top-level helpers that route through LegoLogger; logEvent and logError join tag and message with
 * no separator, unlike logDebug.
 */
package com.edu.android.lego.log

fun logDebug(tag: String, message: String) {
    LegoLogger.debug("$tag _ $message")
}


fun logEvent(tag: String, message: String) {
    LegoLogger.reportEvent("$tag$message")
}


fun logError(tag: String, message: String, e: Throwable? = null) {
    LegoLogger.reportError("$tag$message", e)
}


fun EventLogger.logMessage(message: String) {
    debug(message)
}
