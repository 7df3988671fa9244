// Stand-in for the in-house effect SDK (EffectManager core): the callback of an effect list request.
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

public interface IEffectListResponseListener extends Callback2<EffectListResponse> {
}
