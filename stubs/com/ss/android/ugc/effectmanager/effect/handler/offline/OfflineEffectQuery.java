// Stand-in for the in-house effect SDK (EffectManager core): the offline handler in the EffectQuery role, over the model manager's context.
package com.ss.android.ugc.effectmanager.effect.handler.offline;

import com.ss.android.ugc.effectmanager.effect.handler.EffectQuery;
import com.ss.android.ugc.effectmanager.manager.ModelManager;

public class OfflineEffectQuery implements EffectQuery {
    private final ModelManager manager;

    public OfflineEffectQuery(ModelManager manager) {
        this.manager = manager;
    }
}
