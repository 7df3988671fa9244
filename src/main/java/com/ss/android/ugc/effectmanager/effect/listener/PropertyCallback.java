/*
 * Callback for a SingleModel from a PropertyTask; it receives onSuccess or onError once, then its
 * key is unregistered.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.SingleModel;

public interface PropertyCallback extends Callback2<SingleModel> {
    void onError(TaskError error);
}
