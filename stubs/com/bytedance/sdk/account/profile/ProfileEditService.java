// Stand-in for the passport SDK's profile edit service: updates the signed-in user's passport
// profile (name, gender, avatar, birthday).
package com.bytedance.sdk.account.profile;

import com.bytedance.sdk.account.profile.edit.callback.ProfileEditCallback;

import java.util.Map;

public interface ProfileEditService {
    void updateUserInfo(Map<String, String> fields, Map<String, String> extra, ProfileEditCallback callback);
}
