// Stand-in for the in-house effect SDK (EffectManager core): supplies the task that fetches the model config.
package com.ss.android.ugc.effectmanager.common;

import bolts.Task;
import com.ss.android.ugc.effectmanager.ModelConfigResult;

public interface TaskProvider {
    Task<ModelConfigResult> provideTask();
}
