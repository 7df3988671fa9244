/*
 * Host sink for log messages, named events with responses, and typed errors with codes.
 */
package com.edu.android.lego.callback

interface LogCallback {

    fun logMessage(message: String)

    fun logEvent(event: String, response: String)

    fun logError(type: String, error: String, errorDetail: String, errorCode: Int)

}
