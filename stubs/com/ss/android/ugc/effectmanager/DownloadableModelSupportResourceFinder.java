// Stand-in for the in-house effect SDK (EffectManager core): finds a model's file: in the model cache, else in the assets.
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.common.cache.EffectCache;

public class DownloadableModelSupportResourceFinder {
    private final ModelLoader modelLoader;
    private final EffectCache cache;
    private final DownloadableModelAssetFinder assetFinder;
    private final DownloadableModelSupport.EffectListener callback;

    public DownloadableModelSupportResourceFinder(ModelLoader modelLoader, EffectCache cache,
            DownloadableModelAssetFinder assetFinder, DownloadableModelSupport.EffectListener callback) {
        this.modelLoader = modelLoader;
        this.cache = cache;
        this.assetFinder = assetFinder;
        this.callback = callback;
    }

}
