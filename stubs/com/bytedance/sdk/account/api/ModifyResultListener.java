// Stand-in for the passport SDK's listener told that the user's profile was changed elsewhere.
package com.bytedance.sdk.account.api;

public interface ModifyResultListener {
    void onModifyResult(String scene);
}
