/*
 * Holds the settings an effect manager runs with, gathered through the nested Builder and frozen
 * into public fields when build() is called. The private constructor copies each builder value and
 * fills defaults for platform, panelVersion, effectDir and the task factory. It always creates a
 * new ModelFetcher, MonitorBase and OfflineEffectSource. taskManager is not assigned here and
 * modelCache may stay null; EffectManager.initialize fills both after validating the config. In
 * the builder, setEffectDir, setAppContext and build ask PatchProxy first, and when it reports the
 * call as supported they return its result without running their own body.
 */
package com.ss.android.ugc.effectmanager;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.TaskManager;
import com.ss.android.ugc.effectmanager.common.config.CacheProvider;
import com.ss.android.ugc.effectmanager.common.config.EventListener;
import com.ss.android.ugc.effectmanager.common.config.FetchConfig;
import com.ss.android.ugc.effectmanager.common.download.Downloader;
import com.ss.android.ugc.effectmanager.common.fetcher.ModelFetcher;
import com.ss.android.ugc.effectmanager.common.storage.CacheStore;
import com.ss.android.ugc.effectmanager.core.chain.interceptor.Interceptor;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectFetcher;
import com.ss.android.ugc.effectmanager.effect.handler.offline.OfflineEffectSource;
import com.ss.android.ugc.effectmanager.effect.task.task.EffectFetcherImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class EffectConfig {
    public String accessKey;
    public Context appContext;
    public String appId;
    public String appVersion;
    public ModelFetcher networkClient;
    public String channel;
    public String deviceId;
    /**
     * Either the builder's directory or, when that is null and a context exists, an effect folder
     * under the context's files dir; null when both are missing. The default folder is not created
     * here, and EffectManager.isConfigValid rejects a config whose directory does not exist.
     */
    public File effectDir;
    /**
     * Set to online first, then overwritten from the builder, whose field has no default, so it is
     * null unless setEnvironment was called.
     */
    public String environment;
    public String sdkVersion;
    public String apiPath;
    /**
     * Copied from the builder; when null, EffectManager.setupCache sets it to the shared
     * DiskCacheStore for effectDir.
     */
    public CacheStore modelCache;
    public int retryCount;

    public EventListener eventListener;

    public ExecutorService executor;

    /**
     * Not set by the constructor; EffectManager.setupTaskManager assigns it during initialize.
     */
    public TaskManager taskManager;

    public Downloader downloader;

    public String languageCode;
    public ArrayList<String> extraKeys;
    public String sourceTag;
    public String userId;
    public String deviceKey;
    public List<Interceptor> interceptors;
    public boolean offlineMode;
    public String panelVersion;
    public String platform;
    public EffectFetcher effectTaskFactory;
    public MonitorBase sessionHolder;
    public OfflineEffectSource effectSouce;
    public FetchConfig logger;
    public String token;
    public int maxTaskCount;
    public String cdnUrl;

    /**
     * Field order matters: networkClient, downloader, eventListener, panelVersion, appId and
     * offlineMode are all assigned before the default task factory reads them, so it sees their
     * final values, including panelVersion after its "0" substitution.
     */
    private EffectConfig(Builder builder) {
        // Both values are overwritten later from the builder; retryCount still ends up 3 unless
        // changed, because the builder's own field also starts at 3.
        this.environment = "online";
        this.retryCount = 3;
        this.apiPath = "/effect/api";
        this.appId = builder.appId;
        this.accessKey = builder.accessKey;
        this.appVersion = builder.appVersion;
        this.channel = builder.channel;
        this.environment = builder.environment;
        // A null platform becomes android, so platform is never null after construction.
        this.platform = builder.platform == null ? "android" : builder.platform;
        this.deviceId = builder.deviceId;
        this.appContext = builder.appContext;
        if (builder.effectDir == null && this.appContext != null) {
            this.effectDir = new File(this.appContext.getFilesDir(), "effect");
        } else {
            this.effectDir = builder.effectDir;
        }
        this.networkClient = new ModelFetcher(builder.cache, builder.appContext);
        this.sdkVersion = builder.sdkVersion;
        this.modelCache = builder.modelCache;
        this.retryCount = builder.retryCount;
        this.logger = builder.logger;
        // A missing panel version becomes "0", so the task factory and later readers get a
        // non-null string.
        this.panelVersion = builder.panelVersion == null ? "0" : builder.panelVersion;
        this.cdnUrl = builder.cdnUrl;
        this.userId = builder.userId;
        this.token = builder.token;
        this.languageCode = builder.languageCode;
        this.eventListener = builder.eventListener;
        this.executor = builder.executor;
        this.downloader = builder.downloader;
        this.offlineMode = builder.offlineMode;
        // A builder-supplied factory is used as is; otherwise a new EffectFetcherImpl receives the
        // values assigned above, so reassigning those public fields later does not change what the
        // factory was given.
        this.effectTaskFactory = builder.effectTaskFactory == null ? new EffectFetcherImpl(this.networkClient, this.downloader, this.eventListener, this.panelVersion, this.appId, this.offlineMode) : builder.effectTaskFactory;
        this.deviceKey = builder.deviceKey;
        // A fresh MonitorBase and OfflineEffectSource are created for every config rather than
        // taken from the builder.
        this.sessionHolder = new MonitorBase();
        this.effectSouce = new OfflineEffectSource();
        this.extraKeys = builder.extraKeys;
        this.sourceTag = builder.sourceTag;
        this.maxTaskCount = builder.maxTaskCount;
        // The list reference is shared with the builder, not copied, so later edits to that list
        // show up in every config built from it.
        this.interceptors = builder.interceptors;
    }

    public static final class Builder {
        public static ChangeQuickRedirect patchRedirect;
        public String accessKey;
        public Context appContext;
        public String appId;
        public String appVersion;
        public String channel;
        public CacheProvider cache;
        public String cdnUrl;
        public EffectFetcher effectTaskFactory;
        public File effectDir;
        public String environment;
        public String deviceId;
        public FetchConfig logger;
        public String deviceKey;
        public String panelVersion;
        public String token;
        public EventListener eventListener;
        public ExecutorService executor;
        public Downloader downloader;
        public String languageCode;

        public ArrayList<String> extraKeys;
        public String sourceTag;
        public int maxTaskCount;
        public String platform;

        public CacheStore modelCache;
        public String userId;
        public String sdkVersion;
        public List<Interceptor> interceptors;

        /**
         * Starts at 3, so a config built without setRetryCount keeps retryCount 3.
         */
        public int retryCount = 3;

        public boolean offlineMode;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Stores the directory and creates it, with any missing parents, when it does not yet
         * exist. If creation fails nothing is reported here, and EffectManager.isConfigValid later
         * rejects the config because the directory does not exist.
         */
        public Builder setEffectDir(File effectDir) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{effectDir}, this, patchRedirect, false, 40604);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.effectDir = effectDir;
            // A null directory is stored as is, letting the constructor fall back to the context's
            // files dir.
            if (effectDir == null) {
                return this;
            }
            if (!effectDir.exists()) {
                effectDir.mkdirs();
            }
            return this;
        }

        public Builder setRetryCount(int i) {
            this.retryCount = i;
            return this;
        }

        public Builder setCache(CacheProvider cacheProvider) {
            this.cache = cacheProvider;
            return this;
        }

        public Builder setLogger(FetchConfig fetchConfig) {
            this.logger = fetchConfig;
            return this;
        }

        public Builder setPanelVersion(String panelVersion) {
            this.panelVersion = panelVersion;
            return this;
        }

        public Builder setAppContext(Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 40606);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            // Keeps the application context rather than the one passed in; a null context throws
            // NullPointerException here.
            this.appContext = context.getApplicationContext();
            return this;
        }

        public Builder setInterceptors(List<Interceptor> list) {
            this.interceptors = list;
            return this;
        }

        public Builder setEventListener(EventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        /**
         * Each call creates a new EffectConfig from the builder's current values, so one builder
         * can produce several configs that share the same object references.
         */
        public EffectConfig build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40605);
            if (proxy.isSupported) {
                return (EffectConfig) proxy.result;
            }
            return new EffectConfig(this);
        }
    }
}
