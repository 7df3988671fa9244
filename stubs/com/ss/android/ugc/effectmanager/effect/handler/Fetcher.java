// Stand-in for the in-house effect SDK (EffectManager core): one of the handler roles EffectManager sets up (Fetcher).
package com.ss.android.ugc.effectmanager.effect.handler;

public interface Fetcher {
}
