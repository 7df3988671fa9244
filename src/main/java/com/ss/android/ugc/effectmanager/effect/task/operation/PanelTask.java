/*
 * A LoginEvent carrying a ModelListModel result and a TaskError callback, both as public fields
 * set directly.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.ModelListModel;

public class PanelTask extends LoginEvent {

  public ModelListModel model;

  public TaskError callback;
}
