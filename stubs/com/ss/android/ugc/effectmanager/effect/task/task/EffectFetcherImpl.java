// Stand-in for the in-house effect SDK (EffectManager core): the default effect fetcher: a fetch answers with the request's effect, or the error of downloading it.
package com.ss.android.ugc.effectmanager.effect.task.task;

import com.ss.android.ugc.effectmanager.common.config.EventListener;
import com.ss.android.ugc.effectmanager.common.download.Downloader;
import com.ss.android.ugc.effectmanager.common.fetcher.ModelFetcher;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.common.task.TaskFuture;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectFetcher;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectRequest;
import com.ss.android.ugc.effectmanager.effect.task.operation.EffectTask;

public class EffectFetcherImpl implements EffectFetcher {
    private final ModelFetcher fetcher;
    private final Downloader downloader;
    private final EventListener eventListener;
    private final String panelVersion;
    private final String appId;
    private final boolean offline;

    public EffectFetcherImpl(ModelFetcher fetcher, Downloader downloader, EventListener eventListener,
            String panelVersion, String appId, boolean offline) {
        this.fetcher = fetcher;
        this.downloader = downloader;
        this.eventListener = eventListener;
        this.panelVersion = panelVersion;
        this.appId = appId;
        this.offline = offline;
    }

    @Override
    public TaskFuture<EffectTask> fetch(EffectRequest request) {
        TaskError error = offline || downloader == null ? new TaskError(10001) : null;
        final EffectTask task = new EffectTask(request.effect, error);
        return () -> task;
    }
}
