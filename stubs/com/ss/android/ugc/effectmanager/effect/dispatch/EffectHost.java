// Stand-in for the in-house effect SDK (EffectManager core): the online effect host role (EffectMessageHandler).
package com.ss.android.ugc.effectmanager.effect.dispatch;

public interface EffectHost extends com.ss.android.ugc.effectmanager.effect.handler.Effect_Host {
}
