// Stand-in for the in-house effect SDK (EffectManager core): an effect API host.
package com.ss.android.ugc.effectmanager.host.api.model;

public class EffectSource {
    private final String host;

    public EffectSource(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
