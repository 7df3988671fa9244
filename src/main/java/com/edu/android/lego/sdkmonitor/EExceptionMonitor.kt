/*
 * Holds a late-initialised callback that takes a throwable, a message and optional string tags.
 */
package com.edu.android.lego.sdkmonitor

object EExceptionMonitor {

    private lateinit var monitor: (throwable: Throwable, msg: String, extraTags: Map<String, String>?) -> Unit
}
