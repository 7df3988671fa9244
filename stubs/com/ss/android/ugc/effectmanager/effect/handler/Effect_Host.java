// Stand-in for the in-house effect SDK (EffectManager core): one of the handler roles EffectManager sets up (Effect_Host).
package com.ss.android.ugc.effectmanager.effect.handler;

public interface Effect_Host {
}
