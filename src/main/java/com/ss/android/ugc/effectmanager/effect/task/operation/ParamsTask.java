/*
 * A LoginEvent carrying a map of string parameters and a TaskError callback.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;

import java.util.HashMap;

public class ParamsTask extends LoginEvent {
  public HashMap<String, String> params;
  public TaskError callback;
}
