// Stand-in for the in-house impression SDK: an item whose showing on screen is recorded (id, type, extras).
package com.bytedance.article.common.impression;

import org.json.JSONObject;

public interface Impression {
    String getImpressionId();

    int getImpressionType();

    JSONObject getImpressionExtras();
}
