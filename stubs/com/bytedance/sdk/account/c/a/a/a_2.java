// Stand-in for the passport SDK's update-user-info callback: a(response, errorCode) on failure,
// b(response) on success.
package com.bytedance.sdk.account.c.a.a;

public interface a_2 {
    void a(c response, int errorCode);

    void b(c response);
}
