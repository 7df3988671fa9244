// Stand-in for the in-house video engine (TTVideoEngine) event log manager: hands each engine event to the app's uploader.
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

public class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    private volatile int loggerVersion = 1;
    private volatile IVideoEventUploader uploader;

    public void setLoggerVersion(int version) {
        loggerVersion = version;
    }

    public void setUploader(IVideoEventUploader uploader) {
        this.uploader = uploader;
    }

    /** Called by the engine: the event goes to the uploader under its log name, tagged with the logger version. */
    public void addEvent(String logName, JSONObject event) {
        IVideoEventUploader target = uploader;
        if (target == null || event == null) {
            return;
        }
        try {
            event.put("log_version", loggerVersion);
        } catch (Exception ignored) {
        }
        target.onUplaod(logName, event);
    }
}
