// Stand-in for the in-house effect SDK (EffectManager core): the host's network client the SDK's fetcher sends effect API requests through (the client interface b.a_2).
package com.ss.android.ugc.effectmanager.common.config;

public interface CacheProvider extends com.ss.android.ugc.effectmanager.common.b.a_2 {
}
