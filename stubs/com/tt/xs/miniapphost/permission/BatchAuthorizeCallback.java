// Stand-in for the xs mini-game SDK: the answer to a batch of mini-app permission requests.
package com.tt.xs.miniapphost.permission;

import java.util.LinkedHashMap;

public interface BatchAuthorizeCallback {
    void onAuthorized(LinkedHashMap<Integer, String> result);

    void onRejected(LinkedHashMap<Integer, String> result);
}
