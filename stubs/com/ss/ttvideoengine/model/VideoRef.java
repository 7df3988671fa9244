// Stand-in for the in-house video engine (TTVideoEngine) video reference: the fields of a video-model JSON.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoRef {
    public String mVideoId = "";
    public double mVideoDuration;
    public JSONObject mJson;

    /** Reads the video id and duration of a video-model JSON (top level or under "video_info"/"data"). */
    public void extractFields(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject source = json;
        if (json.optJSONObject("video_info") != null) {
            source = json.optJSONObject("video_info");
        } else if (json.optJSONObject("data") != null) {
            source = json.optJSONObject("data");
        }
        mJson = source;
        mVideoId = source.optString("video_id", source.optString("vid", ""));
        mVideoDuration = source.optDouble("video_duration", source.optDouble("duration", 0));
    }
}
