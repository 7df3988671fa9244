// Stand-in for the in-house effect SDK (EffectManager): the event listener interface the host app implements.
package com.ss.android.ugc.effectmanager.common.b;

import org.json.JSONObject;

public interface c {
    void a(String event, int code, JSONObject data);
}
