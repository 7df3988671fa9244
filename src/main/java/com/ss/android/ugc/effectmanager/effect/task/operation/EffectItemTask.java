/*
 * A LoginEvent that carries one Effect and a TaskError callback through public fields.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public class EffectItemTask extends LoginEvent {

  public Effect effect;

  public TaskError callback;
}
