// Stand-in for the in-house effect SDK (EffectManager core): the online handler in the EffectSearch role, over the model manager's context.
package com.ss.android.ugc.effectmanager.effect.handler.online;

import com.ss.android.ugc.effectmanager.effect.handler.EffectSearch;
import com.ss.android.ugc.effectmanager.manager.ModelManager;

public class OnlineEffectSearch implements EffectSearch {
    private final ModelManager manager;

    public OnlineEffectSearch(ModelManager manager) {
        this.manager = manager;
    }
}
