// Stand-in for the passport SDK's signed-in user: the passport fields the app reads, plus the raw
// JSON the passport answered with ({"data": {...}}).
package com.bytedance.sdk.account.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the signed-in user entirely from its constructor arguments and writes the same values
 * into a raw answer that getRawData, getRawJson and getRawUserJson read back, whereas the passport
 * SDK fills its user from the server's answer.
 */
public class UserInfoData {
    private long userId;
    /** The user's phone number as passport shows it (masked for one-key login). */
    public String b;
    /**
     * Fixed values in this stub: country code 86, empty email, never a visitor account; the
     * passport SDK reads these from the server's answer.
     */
    private String countryCode = "86";
    private boolean newUser;
    private String sessionKey;
    private String secUserId;
    private String email = "";
    private boolean hasPassword;
    private boolean visitorAccount;
    private final Map<String, String> bindMap = new HashMap<>();
    /** The whole raw answer, {"message": "success", "data": {...}}. */
    public JSONObject n;

    public UserInfoData(long userId, String mobile, boolean newUser, String sessionKey, boolean hasPassword,
                        String name, int gender, String avatarUrl, String birthday) {
        this.userId = userId;
        this.b = mobile;
        this.newUser = newUser;
        this.sessionKey = sessionKey;
        // Computed here from the user id, not taken from a server-issued sec_user_id as in the
        // passport SDK.
        this.secUserId = "MS4w." + Long.toHexString(userId * 2654435761L);
        this.hasPassword = hasPassword;
        if (mobile != null && !mobile.isEmpty()) {
            bindMap.put("mobile", mobile);
        }
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userId);
            data.put("sec_user_id", secUserId);
            data.put("mobile", mobile);
            data.put("name", name == null ? "" : name);
            data.put("screen_name", name == null ? "" : name);
            data.put("gender", gender);
            data.put("avatar_url", avatarUrl == null ? "" : avatarUrl);
            data.put("birthday", birthday == null ? "" : birthday);
            data.put("session_key", sessionKey);
            data.put("new_user", newUser ? 1 : 0);
            data.put("has_password", hasPassword ? 1 : 0);
            JSONObject raw = new JSONObject();
            raw.put("message", "success");
            raw.put("data", data);
            this.n = raw;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getUserId() {
        return userId;
    }

    public String getMobile() {
        return b;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getSecUserId() {
        return secUserId;
    }

    public String getEmail() {
        return email;
    }

    public boolean getHasPassword() {
        return hasPassword;
    }

    public boolean isVisitorAccount() {
        return visitorAccount;
    }

    public Map<String, String> getBindMap() {
        return bindMap;
    }

    /** The raw answer; its "data" object holds the user fields. */
    public JSONObject getRawData() {
        return n;
    }

    public JSONObject getRawJson() {
        return n;
    }

    public String getRawUserJson() {
        JSONObject data = n.optJSONObject("data");
        return data == null ? null : data.toString();
    }
}
