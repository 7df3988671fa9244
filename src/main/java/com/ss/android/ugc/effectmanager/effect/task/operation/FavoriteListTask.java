/*
 * A LoginEvent carrying a whole FetchFavoriteListResponse and a TaskError callback, so favorites
 * pass as the full response rather than as extracted lists.
 */
package com.ss.android.ugc.effectmanager.effect.task.operation;

import com.ss.android.ugc.effectmanager.common.task.LoginEvent;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse;

public class FavoriteListTask extends LoginEvent {

  public FetchFavoriteListResponse response;

  public TaskError callback;
}
