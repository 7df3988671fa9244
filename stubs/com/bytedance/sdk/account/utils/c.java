// Stand-in for the passport SDK's monitor interface: a(event, params) logs a passport event,
// a(userId, sessionKey) reports the signed-in user (0 and null after logout).
package com.bytedance.sdk.account.utils;

import org.json.JSONObject;

public interface c {
    void a(String event, JSONObject params);

    void a(long userId, String sessionKey);
}
