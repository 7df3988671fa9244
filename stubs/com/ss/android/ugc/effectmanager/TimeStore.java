// Stand-in for the in-house effect SDK (EffectManager core): the effect service DownloadableModelSupport hands out: a fetch answers with the request's effect once the model config has loaded.
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.common.cache.EffectCache;
import com.ss.android.ugc.effectmanager.common.net.ModelFetcher;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.common.task.TaskFuture;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectFetcher;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectRequest;
import com.ss.android.ugc.effectmanager.effect.task.operation.EffectTask;

public class TimeStore implements EffectFetcher {
    private final DownloadableModelConfig config;
    private final DownloadableModelAssetFinder assetFinder;
    private final EffectCache cache;
    private final ModelFetcher fetcher;
    private final ModelLoader modelLoader;
    private final DownloadableModelSupport.EffectListener callback;

    public TimeStore(DownloadableModelConfig config, DownloadableModelAssetFinder assetFinder, EffectCache cache,
            ModelFetcher fetcher, ModelLoader modelLoader, DownloadableModelSupport.EffectListener callback) {
        this.config = config;
        this.assetFinder = assetFinder;
        this.cache = cache;
        this.fetcher = fetcher;
        this.modelLoader = modelLoader;
        this.callback = callback;
    }

    @Override
    public TaskFuture<EffectTask> fetch(EffectRequest request) {
        ModelConfigResult models;
        try {
            modelLoader.load().waitForCompletion();
            models = modelLoader.load().getResult();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            models = null;
        }
        final EffectTask task = new EffectTask(request.effect, models == null ? new TaskError(10002) : null);
        if (callback != null && models == null) {
            callback.onFailure(request.effect, new IllegalStateException("no model config"));
        }
        return () -> task;
    }
}
