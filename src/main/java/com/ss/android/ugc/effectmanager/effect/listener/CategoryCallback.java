/*
 * Callback for a CategoryModel; EffectMessageHandler calls onSuccess for a good ConfigTask,
 * otherwise onError with the TaskError.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.CategoryModel;

public interface CategoryCallback extends Callback2<CategoryModel> {
    void onError(TaskError e);
}
