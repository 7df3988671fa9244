/*
 * Callback for an EffectResult; dispatchResult calls onSuccess for code 23 or onError for 27, then
 * removes it.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.EffectResult;

public interface ItemCallback extends Callback2<EffectResult> {
    void onError(TaskError e);
}
