// Stand-in for the bdturing (human verification) SDK's core, readable name (the app calls it as a_2):
// getInstance() the instance, init(config), showVerifyDialog(activity, type, callback). A verification
// builds its verify-page query through the SDK's query builders (com.bytedance.bdturing.query, loaded by
// name: they are vendored app files, not part of the stand-ins) and, having no challenge page to show,
// answers "not verified" (b_2.b) so the caller's own refusal path runs.
package com.bytedance.bdturing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.bdturing.request.url.QueryBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class BdTuring {
    public static final int RESULT_NOT_AVAILABLE = 996;
    static final String TAG = "BdTuringStandIn";
    private static final String QUERY_PACKAGE = "com.bytedance.bdturing.query.";

    /** The configuration given to init; null before (obfuscated name b kept: the app reads it). */
    public BdTuringConfig b;

    public static BdTuring getInstance() {
        return a_2.a();
    }

    public BdTuringConfig getConfig() {
        return b;
    }

    public BdTuring init(BdTuringConfig config) {
        this.b = config;
        return this;
    }

    /** Builds the verify-page query of this verification type: 1 sms, 2 challenge, 3 qa, 4 identify, 5 custom, else risk. */
    public String buildQuery(Activity activity, int type) {
        BdTuringConfig c = b != null ? b : new BdTuringConfig();
        try {
            Object query;
            switch (type) {
                case 1:
                    query = builder("SmsQuery", String.class, boolean.class, String.class)
                            .newInstance(c.getScene(), c.isShowSuccessToast(), c.getUid());
                    break;
                case 2:
                    query = builder("ChallengeQuery", int.class).newInstance(c.getChallengeCode());
                    break;
                case 3:
                    query = builder("QaQuery", boolean.class, String.class).newInstance(true, c.getUid());
                    break;
                case 4:
                    query = builder("IdentifyQuery", String.class, String.class).newInstance(c.getTicket(), c.getScene());
                    break;
                case 5:
                    query = builder("CustomQuery").newInstance();
                    break;
                default:
                    query = builder("RiskQuery", String.class).newInstance(c.getRiskInfo());
            }
            query.getClass().getMethod("setActivity", Activity.class).invoke(query, activity);
            return (String) query.getClass().getMethod("buildQuery").invoke(query);
        } catch (ReflectiveOperationException e) {
            // The query builders are not in this build: the plain base query.
            return QueryBuilder.create(type, "verify", activity).toString();
        }
    }

    private static java.lang.reflect.Constructor<?> builder(String name, Class<?>... params) throws ReflectiveOperationException {
        return Class.forName(QUERY_PACKAGE + name).getConstructor(params);
    }

    public void showVerifyDialog(Activity activity, int type, final b_2 callback) {
        String query = buildQuery(activity, type);
        Log.i(TAG, "verification type " + type + " asked, query " + query + "; no challenge page available");
        if (callback == null) {
            return;
        }
        final JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            data.put("challenge_code", b == null ? 0 : b.getChallengeCode());
            data.put("query", query);
            data.put("message", "verification not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.b(RESULT_NOT_AVAILABLE, data));
    }
}
