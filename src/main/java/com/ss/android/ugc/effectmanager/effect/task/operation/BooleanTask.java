/*
 * Carries a success flag together with the TaskError held in callback, as a LoginEvent.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;

public class BooleanTask extends LoginEvent {

  public boolean success;

  public TaskError callback;
}
