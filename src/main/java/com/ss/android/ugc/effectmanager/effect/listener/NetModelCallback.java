/*
 * Callback for an EffectListResponse from a NetModelTask, found through its own typed
 * sessionHolder getter rather than a cast.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

public interface NetModelCallback extends Callback2<EffectListResponse> {
    void onError(TaskError e);
}
