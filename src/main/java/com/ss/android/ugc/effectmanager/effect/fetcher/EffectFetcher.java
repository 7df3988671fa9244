/*
 * Contract for starting an effect fetch from a request, returning a future for its EffectTask.
 */
package com.ss.android.ugc.effectmanager.effect.fetcher;

import com.ss.android.ugc.effectmanager.common.task.TaskFuture;
import com.ss.android.ugc.effectmanager.effect.task.operation.EffectTask;

public interface EffectFetcher {
    TaskFuture<EffectTask> fetch(EffectRequest request);
}
