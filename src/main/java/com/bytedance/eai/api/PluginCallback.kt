/*
 * Lets a plugin read and replace its data and end itself through finish or close. DATA may be a
 * nullable type, and the finish message defaults to an empty string.
 */
package com.bytedance.eai.api

interface PluginCallback<DATA: PluginData?> {
    fun setData(data: DATA)
    fun finish(message: String? = "")
    val data: DATA
    fun close()
}
