// Stand-in for the passport SDK's profile edit response.
package com.bytedance.sdk.account.profile.edit.callback;

import org.json.JSONObject;

public class ProfileEditResponse {
    private final int errorCode;
    private final String errorMessage;
    private final JSONObject result;

    public ProfileEditResponse(int errorCode, String errorMessage, JSONObject result) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.result = result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The user's fields after the update; null on failure. */
    public JSONObject getResult() {
        return result;
    }
}
