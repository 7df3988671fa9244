// Stand-in for the in-house effect SDK (EffectManager core): the context EffectManager builds from its config and hands to its handlers.
package com.ss.android.ugc.effectmanager.manager;

import com.ss.android.ugc.effectmanager.EffectConfig;
import com.ss.android.ugc.effectmanager.context.EffectManagerContext;

public class ModelManager extends EffectManagerContext {
    public ModelManager(EffectConfig config) {
        super(config);
    }
}
