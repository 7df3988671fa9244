// Stand-in for the bdturing (human verification) SDK's core, readable name (the app calls it as a_2):
// getInstance() the instance, init(config), showVerifyDialog(activity, type, callback). A verification
// builds its verify-page query through the SDK's query builders (com.bytedance.bdturing.query: they are
// vendored app files, not part of the stand-ins) and, having no challenge page to show, answers "not verified" (b_2.b) so the caller's own refusal path runs.
package com.bytedance.bdturing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.bdturing.query.BaseQuery;
import com.bytedance.bdturing.query.ChallengeQuery;
import com.bytedance.bdturing.query.CustomQuery;
import com.bytedance.bdturing.query.IdentifyQuery;
import com.bytedance.bdturing.query.QaQuery;
import com.bytedance.bdturing.query.RiskQuery;
import com.bytedance.bdturing.query.SmsQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class BdTuring {
    public static final int RESULT_NOT_AVAILABLE = 996;
    static final String TAG = "BdTuringStandIn";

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
        BaseQuery query;
        switch (type) {
            case 1:
                query = new SmsQuery(c.getScene(), c.isShowSuccessToast(), c.getUid());
                break;
            case 2:
                query = new ChallengeQuery(c.getChallengeCode());
                break;
            case 3:
                query = new QaQuery(true, c.getUid());
                break;
            case 4:
                query = new IdentifyQuery(c.getTicket(), c.getScene());
                break;
            case 5:
                query = new CustomQuery();
                break;
            default:
                query = new RiskQuery(c.getRiskInfo());
        }
        query.setActivity(activity);
        return query.buildQuery();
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
