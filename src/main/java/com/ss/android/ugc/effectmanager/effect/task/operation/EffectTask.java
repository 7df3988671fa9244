/*
 * A LoginEvent carrying an Effect and a TaskError callback, with count and timeout set through
 * chained setters.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public class EffectTask extends LoginEvent {

  public Effect effect;
  public int count;
  public long timeout;

  public TaskError callback;

  public EffectTask(Effect effect, TaskError callback) {
    this.effect = effect;
    this.callback = callback;
  }

  /**
   * Setters return this, so new EffectTask(e, cb).setCount(3).setTimeout(500) sets both; any value
   * left unset stays 0.
   */
  public EffectTask setCount(int count) {
    this.count = count;
    return this;
  }

  public EffectTask setTimeout(long timeout) {
    this.timeout = timeout;
    return this;
  }
}
