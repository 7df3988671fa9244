/*
 * A LoginEvent with the same fields as NetModelTask: an EffectListResponse in model and a
 * TaskError callback.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

public class RemoteModelTask extends LoginEvent {

  public EffectListResponse model;

  public TaskError callback;
}
