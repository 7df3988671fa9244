// Stand-in for the in-house video engine (TTVideoEngine) event uploader interface (the SDK's own spelling "onUplaod").
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

public interface IVideoEventUploader {
    void onUplaod(String logName, JSONObject event);
}
