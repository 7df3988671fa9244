// Stand-in for the in-house effect SDK (EffectManager core): the callback of an effect search.
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.effect.model.ExtraModel;

public interface ISearchEffectListener extends Callback2<ExtraModel> {
}
