/*
 * Callback for a ResourceListModel2 download; on failure the task dispatcher calls onModel with
 * both the model and the error.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.ResourceListModel2;

public interface ModelCallback extends Callback2<ResourceListModel2> {
    void onModel(ResourceListModel2 model, TaskError callback);
}
