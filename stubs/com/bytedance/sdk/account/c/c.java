// Stand-in for the passport SDK's user-info service: a(fields, extra, callback) updates the
// signed-in user's passport profile (name, gender, avatar, birthday).
package com.bytedance.sdk.account.c;

import java.util.Map;

public interface c {
    void a(Map<String, String> fields, Map<String, String> extra, com.bytedance.sdk.account.c.a.a.a_2 callback);
}
