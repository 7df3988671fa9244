/*
 * Supplies an RTC engine whose operations only write a debug log line and return 0; no channel is
 * joined and no audio is handled here. createRtcEngine logs the app id and gives the caller's
 * event callback to a new RtcEngineImpl, which keeps it. Only destroy talks back to that callback,
 * firing each of its events once, in a fixed order, with zero, false, literal text or an empty
 * JSON object as arguments.
 */
package com.bytedance.xsgame.bridge

import com.bytedance.eai.arch.log.Logger2
import com.lanrotec.livegame.base.IRtcManager
import org.json.JSONObject

class RtcManagerImpl : IRtcManager {
    override fun createRtcEngine(
        appId: String,
        cb: IRtcManager.IRtcEventCallback
    ): IRtcManager.IRtcEngine {
        Logger2.debug("rtc", "createRtcEngine appId: $appId")
        // A new engine is created on each call, and the appId is only logged, not stored.
        return RtcEngineImpl(cb)
    }

    /**
     * The callback is held for the engine's life and used only by destroy; every other method
     * ignores it.
     */
    class RtcEngineImpl(private val callback: IRtcManager.IRtcEventCallback): IRtcManager.IRtcEngine {
        override fun joinChannel(
            channelId: String,
            uid: String,
            accessToken: String
        ): Int {
            // The access token is a credential and is kept out of the log.
            Logger2.debug("rtc", "joinChannel channelId: $channelId uid:$uid accessToken:***")
            // 0 is returned whatever the arguments, so a caller reading it as a status code always
            // sees the same value.
            return 0
        }

        override fun leaveChannel(): Int {
            Logger2.debug("rtc", "leaveChannel")
            return 0
        }

        override fun setEnableAudio(enable: Boolean): Int {
            Logger2.debug("rtc", "setEnableAudio enable:$enable")
            return 0
        }

        override fun setEnableLocalAudio(enable: Boolean): Int {
            Logger2.debug("rtc", "setEnableLocalAudio enable:$enable")
            return 0
        }

        override fun muteLocalAudioStream(mute: Boolean): Int {
            Logger2.debug("rtc", "muteLocalAudioStream mute:$mute")
            return 0
        }

        override fun muteRemoteAudioStream(
            uid: String,
            enable: Boolean
        ): Int {
            Logger2.debug("rtc", "muteRemoteAudioStream uid:$uid enable:$enable")
            return 0
        }

        override fun muteAllRemoteAudioStream(mute: Boolean): Int {
            Logger2.debug("rtc", "muteAllRemoteAudioStream mute:$mute")
            return 0
        }

        override fun adjustPlaybackSignalVolume(volume: Int): Int {
            Logger2.debug("rtc", "adjustPlaybackSignalVolume volume:$volume")
            return 0
        }

        override fun adjustRecordingSignalVolume(volume: Int): Int {
            Logger2.debug("rtc", "adjustRecordingSignalVolume volume:$volume")
            return 0
        }

        override fun enableAudioVolumeIndication(interval: Int): Int {
            Logger2.debug("rtc", "enableAudioVolumeIndication interval:$interval")
            return 0
        }

        /**
         * Logs, then calls the callback's handlers synchronously on the caller's thread. It starts
         * with join and rejoin and ends with leave, stream publish and an extra event, then
         * returns 0. A handler that throws stops the remaining ones from running.
         */
        override fun destroy(): Int {
            Logger2.debug("rtc", "destroy")
            callback.onJoinChannelSuccess(0)
            callback.onRejoinChannelSuccess(0)
            callback.onFirstLocalAudioFrame(0)
            callback.onNetworkQuality("String uid", 0,0)
            callback.onUserMuteAudio("String uid", false)
            callback.onUserJoined("String uid", 0)
            callback.onFirstRemoteAudioFrame("String uid", 0)
            callback.onUserOffline("String uid", 0)
            callback.onWarning(0)
            callback.onError(0)
            callback.onUserEnableAudio("String uid", false)
            callback.onUserEnableLocalAudio("String uid", false)
            callback.onLogReport("String log_type", "String log_content")
            callback.onAudioVolumeIndication("String uid", 0,0)
            callback.onConnectionLost()
            callback.onConnectionInterrupted()
            callback.onLeaveChannel()
            callback.onStreamPublishSucceed()
            callback.onExtraEvent(JSONObject())
            return 0
        }

        /**
         * The param object is only turned into text for the log; it is neither changed nor kept.
         */
        override fun extraEvent(param: JSONObject): Int {
            Logger2.debug("rtc", "extraEvent param: $param")
            return 0
        }

    }
}
