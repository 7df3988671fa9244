/*
 * A LoginEvent carrying a CategoryModel result and a TaskError in callback; both fields are public
 * and set directly.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.CategoryModel;

public class ConfigTask extends LoginEvent {

  public CategoryModel model;

  public TaskError callback;
}
