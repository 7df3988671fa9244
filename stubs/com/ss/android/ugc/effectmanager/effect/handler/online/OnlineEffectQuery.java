// Stand-in for the in-house effect SDK (EffectManager core): the online handler in the EffectQuery role, over the model manager's context.
package com.ss.android.ugc.effectmanager.effect.handler.online;

import com.ss.android.ugc.effectmanager.effect.handler.EffectQuery;
import com.ss.android.ugc.effectmanager.manager.ModelManager;

public class OnlineEffectQuery implements EffectQuery {
    private final ModelManager manager;

    public OnlineEffectQuery(ModelManager manager) {
        this.manager = manager;
    }
}
