/*
 * A LoginEvent carrying an ExtraModel in model and a TaskError in callback.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.ExtraModel;

public class StatusTask extends LoginEvent {

  public ExtraModel model;

  public TaskError callback;
}
