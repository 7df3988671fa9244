// Stand-in for the in-house effect SDK (EffectManager core): the offline handler in the Fetcher role, over the model manager's context.
package com.ss.android.ugc.effectmanager.effect.handler.offline;

import com.ss.android.ugc.effectmanager.effect.handler.Fetcher;
import com.ss.android.ugc.effectmanager.manager.ModelManager;

public class OfflineTaskDispatcher implements Fetcher {
    private final ModelManager manager;

    public OfflineTaskDispatcher(ModelManager manager) {
        this.manager = manager;
    }
}
