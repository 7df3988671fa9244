// Stand-in for the Lighten image loader SDK: the readable name of the monitor-result listener (obfuscated o):
// onResult(isV3, desc, json) receives one monitoring record; by default it goes to o.a.
package com.bytedance.lighten.core.listener;

import org.json.JSONObject;

public interface ResultListener extends o {
    default void onResult(boolean isV3, String desc, JSONObject json) {
        a(isV3, desc, json);
    }
}
