// Stand-in for the lanrotec live-stream game engine: the host's RTC manager that a live game asks for (LiveStreamGame.getRtcManager).
package com.lanrotec.livegame.base;

import org.json.JSONObject;

public interface IRtcManager {
    IRtcEngine createRtcEngine(String appId, IRtcEventCallback cb);

    interface IRtcEngine {
        int joinChannel(String channelId, String uid, String accessToken);

        int leaveChannel();

        int setEnableAudio(boolean enable);

        int setEnableLocalAudio(boolean enable);

        int muteLocalAudioStream(boolean mute);

        int muteRemoteAudioStream(String uid, boolean enable);

        int muteAllRemoteAudioStream(boolean mute);

        int adjustPlaybackSignalVolume(int volume);

        int adjustRecordingSignalVolume(int volume);

        int enableAudioVolumeIndication(int interval);

        int destroy();

        int extraEvent(JSONObject param);
    }

    interface IRtcEventCallback {
        void onJoinChannelSuccess(int elapsed);

        void onRejoinChannelSuccess(int elapsed);

        void onFirstLocalAudioFrame(int elapsed);

        void onNetworkQuality(String uid, int txQuality, int rxQuality);

        void onUserMuteAudio(String uid, boolean muted);

        void onUserJoined(String uid, int elapsed);

        void onFirstRemoteAudioFrame(String uid, int elapsed);

        void onUserOffline(String uid, int reason);

        void onWarning(int warn);

        void onError(int err);

        void onUserEnableAudio(String uid, boolean enabled);

        void onUserEnableLocalAudio(String uid, boolean enabled);

        void onLogReport(String logType, String logContent);

        void onAudioVolumeIndication(String uid, int volume, int totalVolume);

        void onConnectionLost();

        void onConnectionInterrupted();

        void onLeaveChannel();

        void onStreamPublishSucceed();

        void onExtraEvent(JSONObject event);
    }
}
