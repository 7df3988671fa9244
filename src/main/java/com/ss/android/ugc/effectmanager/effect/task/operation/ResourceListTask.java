/*
 * A LoginEvent carrying a ResourceListModel, the type that ResourceListResponse checks, plus a
 * TaskError callback.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.ResourceListModel;

public class ResourceListTask extends LoginEvent {
  public ResourceListModel resourceList;

  public TaskError callback;

}
