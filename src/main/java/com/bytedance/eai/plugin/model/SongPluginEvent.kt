/*
 * A song plugin state change: a status that defaults to INIT, plus a local URL.
 */
package com.bytedance.eai.plugin.model

data class SongPluginEvent(
    val status: SongPluginStatus = SongPluginStatus.INIT,
    val localUrl: String = "",
)
