// Stand-in for the TTUploader SDK (VOD video upload): told of each upload state (TTVideoUploader.Msg*) and log line.
package com.ss.ttuploader;

public interface TTVideoUploaderListener {
    void onNotify(int what, long parameter, TTVideoInfo info);

    void onLog(int what, int subCode, String info);

    /** Asked after a failed part whether to go on (0 = go on). */
    int videoUploadCheckNetState(int errorCode, int continuousFailureCount);

    String getStringFromExtern(int key);

    void onUploadVideoStage(int stage, long code);
}
