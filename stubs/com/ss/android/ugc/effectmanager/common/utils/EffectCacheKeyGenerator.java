// Stand-in for the in-house effect SDK (EffectManager core): the cache key of a panel's saved effect list.
package com.ss.android.ugc.effectmanager.common.utils;

public final class EffectCacheKeyGenerator {
    private EffectCacheKeyGenerator() {
    }

    public static String generate(String channel, String panel) {
        return "effect_channel" + channel + panel;
    }
}
