/*
 * Holds the fixed settings that DownloadableModelSupport reads to fetch and cache models, and it
 * can only be built through the nested Builder. The Builder's setters store values and return the
 * builder for chaining. build() hands the builder to the private constructor, which passes the
 * required fields through Utils.validate, copies the optional ones as given and fills in defaults
 * for the file environment and the fetch type.
 */
package com.ss.android.ugc.effectmanager;

import android.content.Context;
import android.content.res.AssetManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.host.api.model.EffectSource;
import com.ss.android.ugc.effectmanager.common.config.ButtonInfo;
import com.ss.android.ugc.effectmanager.common.config.CacheConfig;
import com.ss.android.ugc.effectmanager.common.config.FetchConfig;
import com.ss.android.ugc.effectmanager.common.download.Downloader;
import com.ss.android.ugc.effectmanager.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * 下载器配置类
 */
public final class DownloadableModelConfig {

    /**
     * AssetManager，用来获取assets下的文件
     */
    public final AssetManager assetManager;


    /**
     * 业务线渠道
     */
    public final String channel;

    /**
     * 业务线Effect相关参数
     */
    public final ButtonInfo effectConfig;

    /**
     * EffectSource 列表，请求模型配置时使用第一个的 host
     */
    public final List<EffectSource> effectList;

    /**
     * 数据解析
     */
    public final FetchConfig listener;

    /**
     * 用来下载资源线程池
     */
    public final Executor executor;

    /**
     * 设备类型
     */
    public final String deviceType;

    /**
     * 当前SDK版本
     */
    public final String sdkVersion;

    /**
     * APP version
     */
    public final String appVersion;

    /**
     * APP id
     */
    public final String appId;

    /**
     * Copied unchecked, so it may be null when the builder never set it; the same holds for
     * exclusionPattern, callback, downloader, httpClient and context.
     */
    public final CacheConfig cacheConfig;

    /**
     * 按正则排除 CacheKey 匹配的 asset 文件， 为null时,默认不启动
     */
    public final Pattern exclusionPattern;

    /**
     * If it also implements DownloadableModelSupport.ModelConfigListener, it additionally receives
     * the outcome and timing of each model config fetch.
     */
    public final DownloadableModelSupport.EffectListener callback;

    public final ModelFileEnv fileEnv;

    public final Downloader downloader;
    /**
     * Filled by Builder.setDownloader; DownloadableModelSupport reads its offlineMode to choose
     * the cache and turns it into request parameters.
     */
    public final EffectConfig httpClient;
    public final Context context;
    public final FetchModelType fetchModelType;

    /***
     * 文件的读取环境
     * 取值: 0 - 从测试文件读, 1 - 从线上读
     */
    public enum ModelFileEnv {
        /**
         * The request sends ordinal(), so the 0/1 meaning in the comment above depends on this
         * declaration order.
         */
        TEST, ONLINE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Runs once per build() call, and each config takes the builder's field values as they are at
     * that moment.
     */
    private DownloadableModelConfig(Builder builder) {
        assetManager = Utils.validate(builder.assetManager);
        channel = Utils.validate(builder.channel);
        effectConfig = Utils.validate(builder.effectConfig);
        // unmodifiableList wraps the builder's own list rather than copying it, so effects added
        // to the same builder after build() still show up in this config; an empty list is
        // accepted here.
        effectList = Collections.unmodifiableList(builder.effectList);
        listener = Utils.validate(builder.listener);
        executor = Utils.validate(builder.executor);
        deviceType = Utils.validate(builder.deviceType);
        sdkVersion = Utils.validate(builder.sdkVersion);
        appVersion = Utils.validate(builder.appVersion);
        appId = Utils.validate(builder.appId);
        cacheConfig = builder.cacheConfig;
        exclusionPattern = builder.exclusionPattern;
        callback = builder.callback;
        // A null fileEnv becomes ONLINE, so a fresh config asks for online models with status 1.
        fileEnv = builder.fileEnv == null ? ModelFileEnv.ONLINE : builder.fileEnv;
        // Likewise, a null fetch type falls back to ORIGIN, the type with value 0.
        fetchModelType = builder.fetchModelType == null ? FetchModelType.ORIGIN : builder.fetchModelType;
        downloader = builder.downloader;
        httpClient = builder.httpClient;
        context = builder.context;
    }

    /**
     * Mutable and not copied on build, so one builder can produce several configs that share its
     * effect list.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        AssetManager assetManager;
        String channel;
        ButtonInfo effectConfig;
        /**
         * Starts empty rather than null so addEffects can append without a check;
         * DownloadableModelSupport later reads element 0 of it.
         */
        List<EffectSource> effectList = new ArrayList<>();
        FetchConfig listener;
        Executor executor;
        String deviceType;
        String sdkVersion;
        String appVersion;
        String appId;
        CacheConfig cacheConfig;
        Pattern exclusionPattern;
        EffectConfig httpClient;
        Downloader downloader;
        DownloadableModelSupport.EffectListener callback;
        ModelFileEnv fileEnv;
        FetchModelType fetchModelType;
        Context context;

        /**
         * 设置Asset Manager
         *
         * @param assetManager AssetManger
         * @return Builder
         */
        public Builder setAssetManager(final AssetManager assetManager) {
            this.assetManager = assetManager;
            return this;
        }

        /**
         * 设置业务线渠道
         *
         * @param channel 渠道
         * @return Builder
         */
        public Builder setChannel(final String channel) {
            this.channel = channel;
            return this;
        }

        /***
         * 设置业务线Effect相关参数
         * @param config Effect的相关参数
         * @return Builder
         */
        public Builder setEffectConfig(ButtonInfo config) {
            effectConfig = config;
            return this;
        }

        /***
         * 添加 EffectSource 列表
         * @param effects EffectSource 列表
         * @return Builder
         */
        public Builder addEffects(List<EffectSource> effects) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{effects}, this, changeQuickRedirect, false, 40535);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            // Appends in order and keeps duplicates, and repeated calls add up; the first source
            // added supplies the host for model config requests. A null list throws
            // NullPointerException from addAll.
            effectList.addAll(effects);
            return this;
        }

        /**
         * 设置回调监听,用来解析结果
         *
         * @param listener 数据返回监听
         * @return Builder
         */
        public Builder setListener(final FetchConfig listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置下载资源线程池
         *
         * @param executor 线程池
         * @return Builder
         */
        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        /**
         * 设置设备类型
         *
         * @param deviceType 设备类型
         * @return Builder
         */
        public Builder setDeviceType(final String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * 设置SDK版本号
         *
         * @param sdkVersion SDK版本号
         * @return Builder
         */
        public Builder setSdkVersion(final String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        /***
         * 设置App version
         * @param appVersion App version
         * @return Builder
         */
        public Builder setAppVersion(final String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /***
         * 设置App id
         * @param appId App id
         * @return Builder
         */
        public Builder setAppId(final String appId) {
            this.appId = appId;
            return this;
        }

        /***
         * 设置缓存配置
         * @param cacheConfig CacheConfig
         * @return Builder
         */
        public Builder setCacheConfig(CacheConfig cacheConfig) {
            this.cacheConfig = cacheConfig;
            return this;
        }

        /**
         * Despite the name, the argument is stored in httpClient, and the downloader field is left
         * as it was.
         */
        public Builder setDownloader(EffectConfig downloader) {
            this.httpClient = downloader;
            return this;
        }

        /**
         * No cross-field checks happen here beyond those in the constructor, and each call returns
         * a new config.
         */
        public DownloadableModelConfig build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40538);
            if (result.isSupported) {
                return (DownloadableModelConfig) result.result;
            }
            return new DownloadableModelConfig(this);
        }
    }
}
