// Stand-in for the passport SDK's profile edit callback.
package com.bytedance.sdk.account.profile.edit.callback;

public interface ProfileEditCallback {
    void onSuccess(ProfileEditResponse response);

    void onError(ProfileEditResponse response, int errorCode);
}
