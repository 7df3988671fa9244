// Stand-in for the in-house effect SDK (EffectManager core): the model cache's settings.
package com.ss.android.ugc.effectmanager.common.config;

public class CacheConfig {
}
