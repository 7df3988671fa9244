// Stand-in for the TTUploader SDK: the log events of finished uploads, kept until the app pops them.
package com.ss.ttuploader;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private JSONArray videoEvents = new JSONArray();
    private JSONArray imageEvents = new JSONArray();

    synchronized void addVideoEvent(JSONObject event) {
        videoEvents.put(event);
    }

    synchronized void addImageEvent(JSONObject event) {
        imageEvents.put(event);
    }

    /** The video upload events so far (then forgotten). */
    public synchronized JSONArray popAllEvents() {
        JSONArray out = videoEvents;
        videoEvents = new JSONArray();
        return out;
    }

    /** The image upload events so far (then forgotten). */
    public synchronized JSONArray popAllImageEvents() {
        JSONArray out = imageEvents;
        imageEvents = new JSONArray();
        return out;
    }
}
