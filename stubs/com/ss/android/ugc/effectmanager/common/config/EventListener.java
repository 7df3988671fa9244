// Stand-in for the in-house effect SDK (EffectManager core): told about the SDK's monitoring events (the host's listener c).
package com.ss.android.ugc.effectmanager.common.config;

public interface EventListener extends com.ss.android.ugc.effectmanager.common.b.c {
}
