/*
 * A LoginEvent carrying a PropertyModel, the same model type NamedEffectResponse wraps, plus a
 * TaskError callback.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.PropertyModel;

public class MediaTask extends LoginEvent {

  public PropertyModel model;

  public TaskError callback;
}
