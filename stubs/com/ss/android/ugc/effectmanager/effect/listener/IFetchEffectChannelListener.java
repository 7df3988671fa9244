// Stand-in for the in-house effect SDK (EffectManager core): the callback of an effect channel (panel) fetch.
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.effect.model.EffectResult;

public interface IFetchEffectChannelListener extends Callback2<EffectResult> {
}
