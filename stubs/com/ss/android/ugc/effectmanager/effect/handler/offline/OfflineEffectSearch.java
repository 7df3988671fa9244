// Stand-in for the in-house effect SDK (EffectManager core): the offline handler in the EffectSearch role, over the model manager's context.
package com.ss.android.ugc.effectmanager.effect.handler.offline;

import com.ss.android.ugc.effectmanager.effect.handler.EffectSearch;
import com.ss.android.ugc.effectmanager.manager.ModelManager;

public class OfflineEffectSearch implements EffectSearch {
    private final ModelManager manager;

    public OfflineEffectSearch(ModelManager manager) {
        this.manager = manager;
    }
}
