/*
 * A LoginEvent carrying an EffectResult in model and a TaskError in callback, both public.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.EffectResult;

public class ProcessTask extends LoginEvent {

  public EffectResult model;

  public TaskError callback;
}
