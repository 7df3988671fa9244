/*
 * Callback for an ExtraModel from a StatusTask, stored untyped in sessionHolder and cast by the
 * task dispatcher.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.ExtraModel;

public interface  ExtraModelCallback extends Callback2<ExtraModel> {
    void onError(TaskError error);
}
