/*
 * Holds the single process-wide entry point for downloadable models. init() builds it from a
 * DownloadableModelConfig, picking a disk or file cache by the HTTP config's offline flag, and
 * wires up a ModelLoader whose tasks come from fetchModelConfig(). That fetch runs on the
 * configured executor, collects query parameters from the config, the HTTP config and a tag in a
 * bundled asset, requests the first effect source's model endpoint and flattens the reply into a
 * multimap. getEffectManager() and getResourceFinder() lazily create helpers that share the same
 * asset finder, cache, loader and callback, so init() must come before any of them.
 */
package com.ss.android.ugc.effectmanager;

import android.text.TextUtils;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.host.api.model.EffectSource;
import com.ss.android.ugc.effectmanager.common.FetchRequest;
import com.ss.android.ugc.effectmanager.common.ModelMultiMap;
import com.ss.android.ugc.effectmanager.common.TaskProvider;
import com.ss.android.ugc.effectmanager.common.config.FetchConfig;
import com.ss.android.ugc.effectmanager.common.log.Log;
import com.ss.android.ugc.effectmanager.common.cache.DiskEffectCache;
import com.ss.android.ugc.effectmanager.common.cache.EffectCache;
import com.ss.android.ugc.effectmanager.common.net.ModelFetcher;
import com.ss.android.ugc.effectmanager.common.utils.UrlUtils;
import com.ss.android.ugc.effectmanager.common.utils.params.Converter;
import com.ss.android.ugc.effectmanager.common.task.HandlerTask;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectFetcher;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.model.ModelInfo;
import com.ss.android.ugc.effectmanager.model.ModelResponse;

import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadableModelSupport {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by init() and never cleared here.
     */
    private static DownloadableModelSupport instance;
    public final ModelFetcher effectDownloader;
    private EffectCache cache;
    private ModelLoader modelLoader;
    public final DownloadableModelConfig config;
    static OralEntity oralEntity = new OralEntity.Impl();

    public final EffectListener callback;
    public final DownloadableModelConfig.ModelFileEnv fileEnv;
    public final String deviceType;
    public final String sdkVersion;
    private final String channel;
    private final Executor executor;
    public final List<EffectSource> effectList;
    public final FetchConfig listener;
    private final DownloadableModelAssetFinder assetFinder;
    private TimeStore effectManager;
    private DownloadableModelSupportResourceFinder resourceFinder;
    private DownloadableModelSupport(final DownloadableModelConfig config) throws NoSuchAlgorithmException {
        assetFinder = new DownloadableModelAssetFinder(config.assetManager, config.exclusionPattern);
        this.channel = config.channel;
        this.effectDownloader = new ModelFetcher(config.effectConfig, config.context);
        this.effectList = config.effectList;
        this.listener = config.listener;
        this.executor = config.executor;
        this.deviceType = config.deviceType;
        this.sdkVersion = config.sdkVersion;
        this.callback = config.callback;
        this.fileEnv = config.fileEnv;
        this.config = config;
        // The config must carry an httpClient, since its offlineMode is read directly. That flag
        // selects DiskEffectCache, and otherwise FileResourceCache; both are built from the
        // channel and the SDK version.
        if (config.httpClient.offlineMode) {
            cache = new DiskEffectCache(channel, sdkVersion);
        } else {
            cache = new FileResourceCache(channel, sdkVersion);
        }
    }

    /**
     * Initializes the singleton; may be called only once.
     */
    public static void init(DownloadableModelConfig config) throws NoSuchAlgorithmException {
        if (PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 40554).isSupported) {
            return;
        }
        // Null is rejected before the duplicate check, so a null config never uses up the one
        // allowed initialization.
        if (config == null) {
            throw new NullPointerException();
        }
        // A second init() throws even with the same config, and nothing in this class resets
        // instance.
        if (instance != null) {
            throw new IllegalStateException("Duplicate initialization");
        }
        // The instance is stored only after the constructor returns, so if the constructor throws,
        // instance stays null and init() can be tried again.
        instance = new DownloadableModelSupport(config);
        instance.initListeners();
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Unlike isInitialized(), this throws IllegalStateException rather than answering when init()
     * has not run.
     */
    public static DownloadableModelSupport getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 40561);
        if (result.isSupported) {
            return (DownloadableModelSupport) result.result;
        }
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("downloadableModelSupport not initialize");
    }


    /**
     * The loader gets a provider rather than a result, and every provideTask() call starts a fresh
     * fetchModelConfig() task on the executor.
     */
    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40557).isSupported) {
            return;
        }
        modelLoader = new ModelLoader(new TaskProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Task<ModelConfigResult> provideTask() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40541);
                    if (result.isSupported) {
                        return (Task<ModelConfigResult>) result.result;
                    }
                    return fetchModelConfig();
            }
        });
    }


    /**
     * Reported to through config.callback, which may be null; fetchModelConfig only uses it when
     * it is a ModelConfigListener.
     */
    public interface EffectListener {
        void onSuccess(Effect effect, ModelInfo modelInfo);

        void onError(Effect effect, ModelInfo modelInfo, Exception e);

        void onFailure(Effect effect, Exception e);

        void onSuccessTimed(Effect effect, ModelInfo modelInfo, long time);
    }

    /**
     * The interface of model config listener for timing monitor
     */
    public interface ModelConfigListener extends EffectListener {
        /**
         * Called when everything is done
         *
         * @param success is model config fetch successfully
         * @param failDetail fail detail
         * @param time the time of model config fetching
         */
        void onResult(boolean success, String failDetail, long time, String sdkVersion);
    }

    /**
     * Fetch model config
     *
     * @return Task of the model config
     */
    public Task<ModelConfigResult> fetchModelConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40548);
        if (result.isSupported) {
            return (Task<ModelConfigResult>) result.result;
        }
        // The whole fetch runs as a bolts Task on the config's executor, so the caller gets a Task
        // right away and reads the result or the fault from it.
        return Task.call(new Callable<ModelConfigResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ModelConfigResult call() throws Exception {
                return doFetch();
            }

            public ModelConfigResult doFetch() throws Exception {
                PatchProxyResult fetchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40543);
                if (fetchResult.isSupported) {
                    return (ModelConfigResult) fetchResult.result;
                }
                // Started before any work so the time passed to onResult covers building the
                // parameters, the request and the parsing.
                TimeTracker timer = TimeTracker.start();
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("sdk_version", sdkVersion);
                    params.put("device_type", deviceType);
                    // fileEnv.ordinal() is sent as status, so ONLINE, the default, gives "1".
                    params.put("status", String.valueOf(fileEnv.ordinal()));

                    // The anonymous HandlerTask is built only to run its execute() inline on this
                    // thread, so all parameters are in place before the URL is formed.
                    new HandlerTask(null, null) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void execute() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40542).isSupported) {
                                return;
                            }
                            EffectConfig httpClient = config.httpClient;
                            if (httpClient != null) {
                                // putAll overwrites, so a key of the same name from the HTTP
                                // config replaces sdk_version, device_type or status set above.
                                params.putAll(Converter.toMap(httpClient));
                            }
                            // A missing or empty asset leaves the tag out. A tag is added only
                            // when the JSON parses and its tag field is non-empty, and malformed
                            // JSON is skipped without a report.
                            String content = AssetFiles.assetReader.read(config.assetManager, "model/effect_local_config.json");
                            if (!TextUtils.isEmpty(content)) {
                                try {
                                    String tag = new JSONObject(content).optString("tag");
                                    Log.log("asset tag = " + tag);
                                    if (!TextUtils.isEmpty(tag)) {
                                        params.put("tag", tag);
                                    }
                                } catch (JSONException e) {
                                }

                            }
                        }
                    }.execute();

                    // The host comes from the first EffectSource. An empty list throws
                    // IndexOutOfBoundsException, which the IllegalStateException handler below
                    // does not catch, so the Task faults.
                    final String url = UrlUtils.appendParams(params,
                        effectList.get(0).getHost() + "/model/api/arithmetics");
                    FetchRequest request = new FetchRequest("GET", url);
                    InputStream inputStream = effectDownloader.fetch(request);
                    // The listener turns the raw stream into a ModelResponse, and a null result is
                    // treated as a server failure below.
                    ModelResponse response = listener.parse(inputStream, ModelResponse.class);
                    ModelMultiMap<String, ModelInfo> models = new ModelMultiMap<>();
                    if (response != null) {
                        int CODE_SUCCESS = 0;
                        // Only status 0 counts as success; any other code, or a null data or
                        // models, ends in an IllegalStateException that is reported as a failed
                        // fetch.
                        if (response.statusCode == CODE_SUCCESS) {
                            if (response.data == null || response.data.models == null) {
                                throw new IllegalStateException(
                                    "status_code == 0 but data == null, indicates there may be an internal server error");
                            }
                            Map<String, List<ModelInfo>> modelMap = response.data.models;
                            // Flattens each name and its list into the multimap, so {"a": [m1,
                            // m2]} gives two entries under "a". An empty list adds nothing, while
                            // a null list throws NullPointerException, which escapes the handler.
                            for (String name : modelMap.keySet()) {
                                for (ModelInfo model : modelMap.get(name)) {
                                    models.add(name, model);
                                }

                            }
                        } else {
                            throw new IllegalStateException("status code == " + response.statusCode
                                + " , indicates there is no model config from server, sdk version is " + sdkVersion);
                        }
                    } else {
                        throw new IllegalStateException(
                            "response == null, indicates there may be an internal server error");
                    }

                    // The success callback fires before the result is returned, and only when
                    // callback implements ModelConfigListener.
                    if (callback instanceof ModelConfigListener) {
                        ((ModelConfigListener) callback).onResult(true, null, timer.elapsed(), config.sdkVersion);
                        }
                    return new ModelConfigResult(models);
                } catch (IllegalStateException e) {
                    if (callback instanceof ModelConfigListener) {
                        ((ModelConfigListener) callback).onResult(false, e.getMessage(), timer.elapsed(), config.sdkVersion);
                        }
                }
                // Callers of the task must therefore handle a null ModelConfigResult as well as a
                // faulted task.
                return null;
            }
        }, executor);
    }


    /**
     * Get Effect Service
     *
     * @return EffectFetcher
     */
    public EffectFetcher getEffectService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40558);
        if (result.isSupported) {
            return (EffectFetcher) result.result;
        }
        return getEffectServiceInternal();
    }

    /**
     * Goes through the static instance rather than this; once init() has run, the two are the same
     * object.
     */
    TimeStore getEffectServiceInternal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40562);
        if (result.isSupported) {
            return (TimeStore) result.result;
        }
        return instance.getEffectManager();
    }

    public TimeStore getEffectManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40560);
        if (result.isSupported) {
            return (TimeStore) result.result;
        }
        // Created on the first call and then reused; it shares the asset finder, cache, fetcher
        // and loader with the resource finder.
        if (effectManager == null) {
            effectManager =
                new TimeStore(config, assetFinder, cache, effectDownloader, modelLoader, callback);
        }
        return effectManager;
    }

    public DownloadableModelSupportResourceFinder getResourceFinder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40556);
        if (result.isSupported) {
            return (DownloadableModelSupportResourceFinder) result.result;
        }
        return createResourceFinder();
    }

    private DownloadableModelSupportResourceFinder createResourceFinder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40553);
        if (result.isSupported) {
            return (DownloadableModelSupportResourceFinder) result.result;
        }
        // Same lazy pattern; the resource finder gets the loader, the cache, the asset finder and
        // the callback, but not the fetcher.
        if (resourceFinder == null) {
            resourceFinder =
                new DownloadableModelSupportResourceFinder(modelLoader, cache, assetFinder, callback);
        }
        return resourceFinder;
    }
}
