/*
 * Callback for a ResourceListModel; the task dispatcher casts the untyped lookup to this type for
 * what 24 messages.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.ResourceListModel;

public interface ResourceListCallback extends Callback2<ResourceListModel> {
    void onError(TaskError error);
}
