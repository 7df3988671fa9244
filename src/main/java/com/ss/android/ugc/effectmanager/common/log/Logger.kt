/*
 * Contract that Log forwards messages to.
 */
package com.ss.android.ugc.effectmanager.common.log

interface Logger {
    fun log(msg: String)
    fun log(msg: String?, e: Throwable?)
}
