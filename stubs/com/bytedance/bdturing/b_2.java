// Stand-in for the bdturing (human verification) SDK's result callback: a(code, data) verified,
// b(code, data) not verified.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface b_2 {
    void a(int code, JSONObject data);

    void b(int code, JSONObject data);
}
