// Stand-in for the in-house effect SDK (EffectManager core): the online task dispatcher role (EffectTaskDispatcher).
package com.ss.android.ugc.effectmanager.effect.dispatch;

public interface TaskDispatcher extends com.ss.android.ugc.effectmanager.effect.handler.Fetcher {
}
