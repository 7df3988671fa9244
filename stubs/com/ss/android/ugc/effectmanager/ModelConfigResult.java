// Stand-in for the in-house effect SDK (EffectManager core): the model config the server gave: each algorithm's model versions.
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.common.ModelMultiMap;
import com.ss.android.ugc.effectmanager.model.ModelInfo;

public class ModelConfigResult {
    public final ModelMultiMap<String, ModelInfo> models;

    public ModelConfigResult(ModelMultiMap<String, ModelInfo> models) {
        this.models = models;
    }
}
