/*
 * Callback for a list of effects; dispatchEffectList calls onSuccess with the list when the error
 * is null, otherwise onError.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public interface EffectListCallback extends Callback2<List<Effect>> {
    void onError(TaskError e);
}
