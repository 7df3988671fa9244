// Stand-in for the in-house push SDK (com.bytedance.push.d.e): where the SDK sends its own events.
package com.bytedance.push.d;

import android.content.Context;

import org.json.JSONObject;

public interface e {
    void a(String event, JSONObject params);

    void a(Context context, String event, String tag, String label, long value, long extValue, JSONObject extJson);
}
