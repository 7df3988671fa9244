// Stand-in for the GeckoX resource-package SDK: receives the SDK's statistics events.
package com.bytedance.geckox.statistic;

import org.json.JSONObject;

public interface IStatisticMonitor {
    void upload(String event, JSONObject data);
}
