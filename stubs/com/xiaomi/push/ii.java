// Stand-in for the Xiaomi push SDK's notification message: a(id), b(app id), c(type), a(map) the extra
// map, a_6() that map, a_11 the same map (field form).
package com.xiaomi.push;

import java.util.Map;

public class ii {
    public String id;
    public String appId;
    public String type;
    public Map<String, String> a_11;

    public ii a(String id) {
        this.id = id;
        return this;
    }

    public ii b(String appId) {
        this.appId = appId;
        return this;
    }

    public ii c(String type) {
        this.type = type;
        return this;
    }

    public ii a(Map<String, String> extra) {
        this.a_11 = extra;
        return this;
    }

    public Map<String, String> a_6() {
        return a_11;
    }
}
