/*
 * A LoginEvent carrying a SingleModel, the same type ProviderResponse wraps, plus a TaskError
 * callback.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.SingleModel;

public class PropertyTask extends LoginEvent {

  public SingleModel model;

  public TaskError callback;
}
