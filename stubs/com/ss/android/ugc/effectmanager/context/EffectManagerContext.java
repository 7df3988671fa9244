// Stand-in for the in-house effect SDK (EffectManager core): what the SDK's handlers and tasks share: the config and the effect API host.
package com.ss.android.ugc.effectmanager.context;

import com.ss.android.ugc.effectmanager.EffectConfig;

public class EffectManagerContext {
    public EffectConfig config;
    /** The effect API's scheme and host, to which the config's apiPath is appended. */
    public String apiHost;

    public EffectManagerContext(EffectConfig config) {
        this.config = config;
    }

    public EffectConfig getEffectConfiguration() {
        return config;
    }

    public String getApiHost() {
        return apiHost;
    }
}
