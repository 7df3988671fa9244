// Stand-in for the image monitor SDK: receives each monitoring record as JSON.
package com.image.monitor;

import org.json.JSONObject;

public abstract class JsonCallback {
    public abstract void onResult(boolean isV3, String desc, JSONObject json);
}
