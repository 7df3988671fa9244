/*
 * Effect callback with its own onSuccess that reports failure through onEffectError, which also
 * receives the effect that failed.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectCallback extends Callback2<Effect> {
    void onSuccess(Effect effect);
    void onEffectError(Effect effect, TaskError e);
}
