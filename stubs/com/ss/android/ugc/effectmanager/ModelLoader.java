// Stand-in for the in-house effect SDK (EffectManager core): loads the model config once, through the task its provider makes.
package com.ss.android.ugc.effectmanager;

import bolts.Task;
import com.ss.android.ugc.effectmanager.common.TaskProvider;

public class ModelLoader {
    private final TaskProvider provider;
    private Task<ModelConfigResult> task;

    public ModelLoader(TaskProvider provider) {
        this.provider = provider;
    }

    /** The config task; a failed or empty one is made again on the next call. */
    public synchronized Task<ModelConfigResult> load() {
        if (task == null || task.isFaulted() || (task.isCompleted() && task.getResult() == null)) {
            task = provider.provideTask();
        }
        return task;
    }
}
