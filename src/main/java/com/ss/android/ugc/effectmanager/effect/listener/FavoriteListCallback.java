/*
 * Callback2 typed to FetchFavoriteListResponse, adding an onError method that takes the TaskError
 * of a failed request.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse;

public interface FavoriteListCallback extends Callback2<FetchFavoriteListResponse> {
    void onError(TaskError e);
}
