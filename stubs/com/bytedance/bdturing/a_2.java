// Stand-in for the bdturing (human verification) SDK's entry point: a() the instance, a(config)
// initialises it, a(activity, type, callback) runs a verification. The real verification is a web
// challenge served by the maker; this stand-in has none to show, so every verification answers
// "not verified" (b) and the caller's own refusal path runs.
package com.bytedance.bdturing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    public static final int RESULT_NOT_AVAILABLE = 996;

    private static final a_2 INSTANCE = new a_2();

    /** The configuration given to a(config); null before. */
    public BdTuringConfig b;

    public static a_2 a() {
        return INSTANCE;
    }

    public a_2 a(BdTuringConfig config) {
        this.b = config;
        return this;
    }

    public void a(Activity activity, int type, final b_2 callback) {
        Log.i("BdTuringStandIn", "verification type " + type + " asked; no challenge available");
        if (callback == null) {
            return;
        }
        final JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            data.put("challenge_code", b == null ? 0 : b.getChallengeCode());
            data.put("message", "verification not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.b(RESULT_NOT_AVAILABLE, data));
    }
}
