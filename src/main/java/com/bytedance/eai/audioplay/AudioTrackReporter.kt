/*
 * Logs audio playback events through Logger2: each method builds a new JSON object, fills a few
 * keys and logs its string form under a fixed event tag. The object keeps no state between calls,
 * so its methods may be called in any order.
 */
package com.bytedance.eai.audioplay

import com.bytedance.eai.arch.io.SafeJson
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.ss.ttvideoengine.utils.Error

object AudioTrackReporter {
    /** The object itself, for callers that write AudioTrackReporter.instance. */
    @JvmStatic
    val instance: AudioTrackReporter
        get() = this

    fun trackPlay(playSource: String?) {
        val json = SafeJson.parseJsonObject("")
        // A null source only drops the key; the play event is still logged.
        if (playSource != null) {
            json.put("play_source", playSource)
        }

        Logger2.info("video_track_play", json.toString())
    }

    fun trackPause(playSource: String?) {
        val json = SafeJson.parseJsonObject("")
        if (playSource != null) {
            json.put("play_source", playSource)
        }

        Logger2.info("video_track_pause", json.toString())
    }

    fun trackStop(playSource: String?) {
        // Unlike play and pause, stop and release log nothing at all when the source is null.
        if (playSource == null) {
            return
        }

        val json = SafeJson.parseJsonObject("")
        json.put("play_source", playSource)

        Logger2.info("video_track_stop", json.toString())
    }

    fun trackRelease(playSource: String?) {
        if (playSource == null) {
            return
        }

        val json = SafeJson.parseJsonObject("")
        json.put("play_source", playSource)

        Logger2.info("video_track_release", json.toString())
    }

    fun trackError(playSource: String?, error: Error?) {
        val json = SafeJson.parseJsonObject("")
        if (playSource != null) {
            json.put("play_source", playSource)
        }
        // String templating turns a null error into the text "null", so this key is always
        // present.
        json.put("error_message", "$error")

        Logger2.info("video_track_onError", json.toString())
    }

    fun trackDebugMessage(method: String, message: String) {
        val json = SafeJson.parseJsonObject("")
        json.put("method", method)
        json.put("message", message)

        Logger2.info("video_track_AudioPlayback", json.toString())
    }

    /**
     * Only the entity's mediaId is logged, under the key vid.
     */
    fun trackSetPlayItem(playEntity: AudioEntity) {
        val json = SafeJson.parseJsonObject("")
        json.put("vid", playEntity.mediaId)

        Logger2.info("video_track_setPlayItem", json.toString())
    }
}
