// Stand-in for the in-house H5 courseware render engine (Lego): an event sent by the page's script.
package com.edu.android.lego.callback;

import org.json.JSONObject;

public interface JsCallback {
    void onJsEvent(String event, JSONObject value);
}
