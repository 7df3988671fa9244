/*
 * Sets up an effect manager from an EffectConfig: initialize validates the config, wraps it in a
 * ModelManager, then attaches a task manager and a model cache to the config before building
 * either offline or online handlers. The later steps need modelManager to exist, and the handlers
 * are built last, after the task manager and cache are on the config. In online mode, listeners on
 * the message handler and task dispatcher forward each result into localStore, which is built
 * first so those listeners have a target. Methods consult PatchProxy first and skip their body
 * when it reports the call as supported.
 */
package com.ss.android.ugc.effectmanager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.NamedThreadFactory;
import com.ss.android.ugc.effectmanager.common.TaskManager;
import com.ss.android.ugc.effectmanager.common.cache.EffectCacheManager;
import com.ss.android.ugc.effectmanager.common.storage.CacheStore;
import com.ss.android.ugc.effectmanager.common.store.DiskCacheStore;
import com.ss.android.ugc.effectmanager.common.task.TaskError;
import com.ss.android.ugc.effectmanager.effect.handler.EffectQuery;
import com.ss.android.ugc.effectmanager.effect.handler.EffectSearch;
import com.ss.android.ugc.effectmanager.effect.handler.Effect_Host;
import com.ss.android.ugc.effectmanager.effect.handler.Fetcher;
import com.ss.android.ugc.effectmanager.effect.handler.offline.OfflineEffectHost;
import com.ss.android.ugc.effectmanager.effect.handler.offline.OfflineEffectQuery;
import com.ss.android.ugc.effectmanager.effect.handler.offline.OfflineEffectSearch;
import com.ss.android.ugc.effectmanager.effect.handler.offline.OfflineFetcher;
import com.ss.android.ugc.effectmanager.effect.handler.offline.OfflineTaskDispatcher;
import com.ss.android.ugc.effectmanager.effect.dispatch.handler.EffectMessageHandler;
import com.ss.android.ugc.effectmanager.effect.dispatch.handler.EffectResultDispatcher;
import com.ss.android.ugc.effectmanager.effect.dispatch.handler.EffectTaskDispatcher;
import com.ss.android.ugc.effectmanager.effect.handler.online.OnlineEffectQuery;
import com.ss.android.ugc.effectmanager.effect.handler.online.OnlineEffectSearch;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectResult;
import com.ss.android.ugc.effectmanager.manager.ModelManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EffectManager {
    public static ChangeQuickRedirect patchRedirect;

    protected ModelManager modelManager;
    protected Fetcher fetcher;

    private Effect_Host effectFetcher;
    private EffectQuery effectQuery;
    private EffectSearch effectSearch;
    /**
     * Receives results from the online listeners; created in setupEffectHandlers before any
     * listener is attached.
     */
    public EffectResultDispatcher localStore;
    public boolean offline;
    /**
     * Assigned only in offline mode; in online mode it is left as it was, null on a fresh manager.
     */
    public OfflineFetcher offlineFetcher;
    /**
     * The cache registered for effectDir's absolute path; after setupCache it equals the config's
     * modelCache.
     */
    public CacheStore cache;

    /**
     * Returns false and leaves every field untouched when the config fails isConfigValid;
     * otherwise it runs all setup steps and returns true, unless a step throws.
     */
    public boolean initialize(EffectConfig effectConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{effectConfig}, this, patchRedirect, false, 40635);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!isConfigValid(effectConfig)) {
            return false;
        }
        this.modelManager = new ModelManager(effectConfig);
        // Must follow ModelManager creation, since the task manager is stored on
        // modelManager.config.
        setupTaskManager(effectConfig.executor);
        setupCache();
        setupEffectHandlers();
        return true;
    }

    /**
     * A null executor means a cached thread pool is created here with threads named after
     * EffectManager; the boolean passed alongside the executor is true exactly in that case.
     */
    private void setupTaskManager(ExecutorService executorService) {
        if (!PatchProxy.proxy(new Object[]{executorService}, this, patchRedirect, false, 40671).isSupported) {
            TaskManager taskManager = new TaskManager();
            taskManager.init(new TaskManager.Builder().executor(executorService == null ? Executors.newCachedThreadPool(new NamedThreadFactory("EffectManager", true)) : executorService, executorService == null));
            this.modelManager.config.taskManager = taskManager;
        }
    }

    /**
     * Caches are shared per absolute effectDir path through the EffectCacheManager singleton, so
     * managers pointed at the same directory can reach the same store.
     */
    private void setupCache() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40644).isSupported) {
            String path = this.modelManager.config.effectDir.getAbsolutePath();
            // With no cache supplied, a DiskCacheStore is created for the path only if none is
            // registered yet, and the registered one is then used, which may have been put there
            // by an earlier manager.
            if (this.modelManager.config.modelCache == null) {
                if (EffectCacheManager.Companion.getInstance().getCache(path) == null) {
                    EffectCacheManager.Companion.getInstance().putCache(path, new DiskCacheStore(this.modelManager.config.effectDir.getAbsolutePath()));
                }
                this.cache = EffectCacheManager.Companion.getInstance().getCache(path);
                this.modelManager.config.modelCache = this.cache;
                return;
            }
            // A supplied cache is used as is and also handed to the singleton under the path, the
            // same key the other branch reads.
            this.cache = this.modelManager.config.modelCache;
            EffectCacheManager.Companion.getInstance().putCache(path, this.cache);
        }
    }

    /**
     * A config passes only if it is non-null and has at least one interceptor, a logger, a network
     * client and an effectDir that already exists on disk. For example, a config whose interceptor
     * list is empty is rejected even when everything else is set.
     */
    private boolean isConfigValid(EffectConfig effectConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{effectConfig}, this, patchRedirect, false, 40650);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (effectConfig == null || effectConfig.interceptors == null || effectConfig.interceptors.isEmpty() || effectConfig.logger == null || effectConfig.networkClient == null || effectConfig.effectDir == null || !effectConfig.effectDir.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Chooses one of two handler sets from the config's offlineMode; both sets are built from the
     * same modelManager, and only the online set gets listeners.
     */
    private void setupEffectHandlers() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40640).isSupported) {
            // Built before the handlers so the online listeners below, which read localStore when
            // they fire, find it set.
            this.localStore = new EffectResultDispatcher(this.modelManager.config);
            this.offline = this.modelManager.config.offlineMode;
            if (this.offline) {
                this.effectFetcher = new OfflineEffectHost(this.modelManager);
                this.fetcher = new OfflineTaskDispatcher(this.modelManager);
                this.effectQuery = new OfflineEffectQuery(this.modelManager);
                this.effectSearch = new OfflineEffectSearch(this.modelManager);
                this.offlineFetcher = new OfflineFetcher();
            } else {
                this.effectFetcher = new EffectMessageHandler(this.modelManager);
                this.fetcher = new EffectTaskDispatcher(this.modelManager);
                this.effectQuery = new OnlineEffectQuery(this.modelManager);
                this.effectSearch = new OnlineEffectSearch(this.modelManager);
            }
            // The instanceof check holds for the handler created just above in online mode; the
            // listener routes each result, with its key, message type and any TaskError, into
            // localStore.dispatchResult.
            if (!this.offline) {
                Effect_Host effect_Host = this.effectFetcher;
                if (effect_Host instanceof EffectMessageHandler) {
                    ((EffectMessageHandler) effect_Host).listener = new EffectMessageHandler.ResultListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onResult(String key, EffectResult effectResult, int messageType, TaskError taskError) {
                            if (!PatchProxy.proxy(new Object[]{key, effectResult, Integer.valueOf(messageType), taskError}, this, patchRedirect, false, 40608).isSupported) {
                                EffectManager.this.localStore.dispatchResult(key, effectResult, messageType, taskError);
                            }
                        }
                    };
                }
            }
            if (!this.offline) {
                Fetcher fetcher2 = this.fetcher;
                // Single-effect results go to dispatchEffect and effect-list results to
                // dispatchEffectList, both carrying the key and any TaskError.
                if (fetcher2 instanceof EffectTaskDispatcher) {
                    ((EffectTaskDispatcher) fetcher2).listener = new EffectTaskDispatcher.TaskListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onEffectTask(String key, Effect effect, int messageType, TaskError taskError) {
                            if (!PatchProxy.proxy(new Object[]{key, effect, Integer.valueOf(messageType), taskError}, this, patchRedirect, false, 40609).isSupported) {
                                EffectManager.this.localStore.dispatchEffect(key, effect, messageType, taskError);
                            }
                        }

                        @Override
                        public void onEffectListTask(String key, List<Effect> list, TaskError taskError) {
                            if (!PatchProxy.proxy(new Object[]{key, list, taskError}, this, patchRedirect, false, 40610).isSupported) {
                                EffectManager.this.localStore.dispatchEffectList(key, list, taskError);
                            }
                        }
                    };
                }
            }
        }
    }
}
