// Stand-in for the in-house effect SDK (EffectManager core): the offline handler in the Effect_Host role, over the model manager's context.
package com.ss.android.ugc.effectmanager.effect.handler.offline;

import com.ss.android.ugc.effectmanager.effect.handler.Effect_Host;
import com.ss.android.ugc.effectmanager.manager.ModelManager;

public class OfflineEffectHost implements Effect_Host {
    private final ModelManager manager;

    public OfflineEffectHost(ModelManager manager) {
        this.manager = manager;
    }
}
