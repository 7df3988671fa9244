// Stand-in for the TTUploader SDK (ImageX image upload): uploads the given image files one by one
// with the upload token (UploadTransport: POST to the upload host setting at /upload/image) and
// tells the listener on the main thread: MsgIsSingleImageComplete per image (with its store URI),
// MsgIsComplete after the last, MsgIsFail when one fails (the rest are not sent). The upload domain
// the app sets is kept but not used: the upload host is a setting.
package com.ss.ttuploader;

import org.json.JSONObject;

import java.io.File;

public class TTImageXUploader {
    public static final int MsgIsComplete = 0;
    public static final int MsgIsUpdateProgress = 1;
    public static final int MsgIsSingleImageComplete = 3;
    public static final int MsgIsFail = 4;

    private volatile TTImageXUploaderListener listener;
    private String token = "";
    private String[] paths = new String[0];
    private int sliceRetryCount;
    private int fileRetryCount;
    private int socketNum = 1;
    private int sliceTimeoutSeconds = 40;
    private String domain = "";
    private volatile boolean started;
    private volatile boolean stopped;
    private volatile boolean closed;

    public TTImageXUploader() {
    }

    public void setListener(TTImageXUploaderListener listener) {
        this.listener = listener;
    }

    public void setUploadToken(String token) {
        this.token = token == null ? "" : token;
    }

    /** The first count paths are uploaded. */
    public void setFilePath(int count, String[] paths) {
        int n = paths == null ? 0 : Math.min(Math.max(count, 0), paths.length);
        this.paths = new String[n];
        if (n > 0) System.arraycopy(paths, 0, this.paths, 0, n);
    }

    public void setSliceReTryCount(int count) {
        this.sliceRetryCount = count;
    }

    public void setFileRetryCount(int count) {
        this.fileRetryCount = count;
    }

    public void setSocketNum(int num) {
        this.socketNum = num;
    }

    public void setSliceTimeout(int seconds) {
        this.sliceTimeoutSeconds = seconds;
    }

    public void setImageUploadDomain(String domain) {
        this.domain = domain == null ? "" : domain;
    }

    public String getImageUploadDomain() {
        return domain;
    }

    /** Starts the uploads on a worker thread (once). */
    public synchronized void start() {
        if (started || closed) return;
        started = true;
        final String[] files = paths.clone();
        final String uploadToken = token;
        UploadTransport.worker("imagex-upload", () -> run(files, uploadToken)).start();
    }

    private void run(String[] files, String uploadToken) {
        for (int i = 0; i < files.length; i++) {
            if (stopped || closed) return;
            File file = files[i] == null ? null : new File(files[i]);
            long begin = System.currentTimeMillis();
            TTImageXInfo info = new TTImageXInfo();
            info.mFileIndex = i;
            try {
                JSONObject answer = UploadTransport.upload("image", uploadToken, file, null, sliceTimeoutSeconds,
                        Math.max(fileRetryCount, sliceRetryCount));
                JSONObject data = answer.optJSONObject("data");
                info.mStoreUri = data == null ? "" : data.optString("store_uri", "");
                info.mMediaInfo = data == null ? null : data.toString();
                UploadEventManager.instance.addImageEvent(UploadTransport.event("image", file, begin, 0, null));
                notifyListener(MsgIsSingleImageComplete, i, info);
            } catch (UploadTransport.UploadException e) {
                info.mErrorCode = e.code;
                UploadEventManager.instance.addImageEvent(UploadTransport.event("image", file, begin, e.code, e.getMessage()));
                notifyListener(MsgIsFail, e.code, info);
                return;
            } catch (Exception e) {
                info.mErrorCode = -1;
                UploadEventManager.instance.addImageEvent(UploadTransport.event("image", file, begin, -1, String.valueOf(e)));
                notifyListener(MsgIsFail, -1, info);
                return;
            }
        }
        notifyListener(MsgIsComplete, 0, null);
    }

    private void notifyListener(int what, long parameter, TTImageXInfo info) {
        UploadTransport.onMain(() -> {
            TTImageXUploaderListener l = listener;
            if (l != null && !closed && !stopped) l.onNotify(what, parameter, info);
        });
    }

    /** Stops sending: no further image goes and no further state is told. */
    public void stop() {
        stopped = true;
    }

    /** Stops and lets go of the listener. */
    public void close() {
        closed = true;
        listener = null;
    }
}
