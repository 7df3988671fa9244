/*
 * Callback for an EffectListResponse from a RemoteModelTask, stored untyped in sessionHolder and
 * cast before onSuccess or onError.
 */
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.Callback2;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

public interface NetCallback extends Callback2<EffectListResponse> {
    void onError(TaskError e);

}
