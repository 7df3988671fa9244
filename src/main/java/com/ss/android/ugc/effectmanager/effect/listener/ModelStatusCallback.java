/*
 * Callback for a MediaTask result; the message handler calls it once, then unregisters it by key.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.PropertyModel;

public interface ModelStatusCallback extends Callback2<PropertyModel> {
    void onError(TaskError error);
}
