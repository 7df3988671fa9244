// Stand-in for the in-house push SDK (com.bytedance.push.b_2): keeps the config and the device ids; no push channel exists here, but a tap on a message is handled as the SDK would.
package com.bytedance.push;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private volatile c_2 config;
    private volatile String deviceId;
    private volatile String installId;
    private volatile String clientUdid;

    public static b_2 a() {
        return INSTANCE;
    }

    /** Init with config. */
    public void a(c_2 config) {
        this.config = config;
        Log.i("BDPush", "init, host " + (config == null ? null : config.host));
    }

    /** Registers this device (device id, install id, client udid) once the ids are known. */
    public void a(String deviceId, String installId, String clientUdid) {
        this.deviceId = deviceId;
        this.installId = installId;
        this.clientUdid = clientUdid;
        Log.i("BDPush", "registered did=" + deviceId + " iid=" + installId);
        c_2 current = config;
        if (current != null && current.eventSender != null) {
            JSONObject params = new JSONObject();
            try {
                params.put("device_id", deviceId);
            } catch (Exception ignored) {
            }
            current.eventSender.a("push_register", params);
        }
    }

    public boolean isRegistered() {
        return config != null && deviceId != null && !deviceId.isEmpty();
    }

    /** A tap on message body (from = message source): the host's handler runs and the click is reported. */
    public JSONObject onNotificationClick(Context context, PushBody body, int from) {
        c_2 current = config;
        if (current == null || current.clickHandler == null || body == null) {
            return null;
        }
        JSONObject result = current.clickHandler.a(context, from, body);
        if (current.eventSender != null) {
            JSONObject params = new JSONObject();
            try {
                params.put("rule_id", body.id);
                params.put("click_position", "notify");
            } catch (Exception ignored) {
            }
            current.eventSender.a("push_click", params);
        }
        return result;
    }
}
