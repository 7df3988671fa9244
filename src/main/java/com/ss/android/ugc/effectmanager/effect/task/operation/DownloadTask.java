/*
 * A LoginEvent recording a ResourceListModel2 together with a duration, a retry count and a
 * TaskError callback, all set directly.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.ResourceListModel2;

public class DownloadTask extends LoginEvent {

  public long duration;

  public int retryCount;

  public ResourceListModel2 model;

  public TaskError callback;
}
