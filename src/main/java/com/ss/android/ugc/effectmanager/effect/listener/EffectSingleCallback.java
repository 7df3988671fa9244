/*
 * Callback for one Effect from an EffectItemTask; it gets onSuccess with task.effect or onError,
 * then is unregistered.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface  EffectSingleCallback extends Callback2<Effect> {
    void onError(TaskError error);
}
