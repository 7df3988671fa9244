// Stand-in for the in-house effect SDK (EffectManager core): one of the handler roles EffectManager sets up (EffectQuery).
package com.ss.android.ugc.effectmanager.effect.handler;

public interface EffectQuery {
}
