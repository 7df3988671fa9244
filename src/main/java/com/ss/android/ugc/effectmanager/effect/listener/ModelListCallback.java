/*
 * Callback for a ModelListModel from a PanelTask, looked up untyped and cast before onSuccess or
 * onError runs.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.ModelListModel;

public interface ModelListCallback extends Callback2<ModelListModel> {
    void onError(TaskError e);
}
