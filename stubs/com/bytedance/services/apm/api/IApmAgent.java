// Stand-in for the in-house APM SDK's agent service: monitorEvent(service, category, metric, extra) reports one event.
package com.bytedance.services.apm.api;

import org.json.JSONObject;

public interface IApmAgent {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra);
}
