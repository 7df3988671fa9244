/*
 * A LoginEvent carrying a success flag, a list of string ids and a TaskError callback.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;

import java.util.List;

public class IdListTask extends LoginEvent {

  public boolean success;

  public List<String> ids;

  public TaskError callback;
}
