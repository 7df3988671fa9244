/*
 * A LoginEvent carrying a list of Effect objects and a TaskError callback; the list stays null
 * until it is assigned.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public class EffectListTask extends LoginEvent {
  public List<Effect> effects;
  public TaskError callback;
}
