// Stand-in for the in-house push SDK (com.bytedance.push.d.r): handles a tap on a push notification.
package com.bytedance.push.d;

import android.content.Context;

import com.bytedance.push.PushBody;

import org.json.JSONObject;

public interface r {
    JSONObject a(Context context, int type, PushBody body);
}
