/*
 * Extends the plugin callback for song plugins. It adds a current song index, a suspending upload
 * of recorded segments that returns the server response, and a way to report whether playback is
 * running.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.RespOfReportKSongResult

interface SongCallback: PluginCallback<SongPluginData> {
    var songIndex: Int
    suspend fun reportSongResult(records: List<SongRecordReqItem>): RespOfReportKSongResult
    fun setPlaying(isPlaying: Boolean)
}
