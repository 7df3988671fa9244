// Stand-in for the TTUploader SDK (VOD video upload): uploads one media file with the upload
// authorization (UploadTransport: POST to the upload host setting at /upload/video, with the app's
// server parameters added to the query) and tells the listener on the main thread:
// MsgIsUpdateProgress, then MsgIsComplete with the video id, or MsgIsFail. The upload domain the
// app sets is kept but not used: the upload host is a setting.
package com.ss.ttuploader;

import org.json.JSONObject;

import java.io.File;

public class TTVideoUploader {
    public static final int MsgIsComplete = 0;
    public static final int MsgIsUpdateProgress = 1;
    public static final int MsgIsFail = 2;

    private volatile TTVideoUploaderListener listener;
    private String pathName = "";
    private String authorization = "";
    private String userKey = "";
    private String serverParameter = "";
    private String domain = "";
    private int fileRetryCount;
    private int socketNum = 1;
    private boolean openBoe;
    private int enableHttps = 1;
    private volatile boolean started;
    private volatile boolean cancelled;
    private volatile boolean closed;

    public TTVideoUploader() {
    }

    public void setListener(TTVideoUploaderListener listener) {
        this.listener = listener;
    }

    public void setPathName(String path) {
        this.pathName = path == null ? "" : path;
    }

    public void setFileRetryCount(int count) {
        this.fileRetryCount = count;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization == null ? "" : authorization;
    }

    public void setUserKey(String key) {
        this.userKey = key == null ? "" : key;
    }

    public void setSocketNum(int num) {
        this.socketNum = num;
    }

    public void setVideoUploadDomain(String domain) {
        this.domain = domain == null ? "" : domain;
    }

    public String getVideoUploadDomain() {
        return domain;
    }

    public void setOpenBoe(boolean open) {
        this.openBoe = open;
    }

    public void setEnableHttps(int enable) {
        this.enableHttps = enable;
    }

    /** Extra query parameters ("&name=value..."), sent with the upload. */
    public void setServerParameter(String parameter) {
        this.serverParameter = parameter == null ? "" : parameter;
    }

    /** Starts the upload on a worker thread (once). */
    public synchronized void start() {
        if (started || closed) return;
        started = true;
        final String path = pathName;
        final String auth = authorization;
        final String query = (userKey.isEmpty() ? "" : "&ak=" + userKey) + serverParameter;
        UploadTransport.worker("vod-upload", () -> run(path, auth, query)).start();
    }

    private void run(String path, String auth, String query) {
        File file = new File(path);
        long begin = System.currentTimeMillis();
        TTVideoInfo info = new TTVideoInfo();
        try {
            notifyListener(MsgIsUpdateProgress, 0, info);
            JSONObject answer = UploadTransport.upload("video", auth, file, query, 60, fileRetryCount);
            JSONObject data = answer.optJSONObject("data");
            info.mVideoId = data == null ? "" : data.optString("vid", "");
            info.mTosKey = data == null ? "" : data.optString("store_uri", "");
            info.mVideoMediaInfo = data == null ? null : data.toString();
            UploadEventManager.instance.addVideoEvent(UploadTransport.event("video", file, begin, 0, null));
            notifyListener(MsgIsUpdateProgress, 100, info);
            notifyListener(MsgIsComplete, 0, info);
        } catch (UploadTransport.UploadException e) {
            info.mErrorCode = e.code;
            UploadEventManager.instance.addVideoEvent(UploadTransport.event("video", file, begin, e.code, e.getMessage()));
            notifyListener(MsgIsFail, e.code, info);
        } catch (Exception e) {
            info.mErrorCode = -1;
            UploadEventManager.instance.addVideoEvent(UploadTransport.event("video", file, begin, -1, String.valueOf(e)));
            notifyListener(MsgIsFail, -1, info);
        }
    }

    private void notifyListener(int what, long parameter, TTVideoInfo info) {
        UploadTransport.onMain(() -> {
            TTVideoUploaderListener l = listener;
            if (l != null && !cancelled && !closed) l.onNotify(what, parameter, info);
        });
    }

    /** Cancels: no further state is told. */
    public void cancelUpload() {
        cancelled = true;
    }

    /** Cancels and lets go of the listener. */
    public void close() {
        closed = true;
        listener = null;
    }
}
