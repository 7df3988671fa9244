// Stand-in for the in-house event logger (AppLog/TeaAgent): builds the TeaConfig handed to TeaAgent.init.
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.common.AppContext;

public class TeaConfigBuilder {
    private final TeaConfig config;

    private TeaConfigBuilder(TeaConfig config) {
        this.config = config;
    }

    public static TeaConfigBuilder create(Context context, boolean autoActiveUser, UrlConfig urlConfig, AppContext appContext) {
        return new TeaConfigBuilder(new TeaConfig(context, autoActiveUser, urlConfig, appContext));
    }

    public TeaConfigBuilder setAnonymous(boolean anonymous) {
        config.anonymous = anonymous;
        return this;
    }

    public TeaConfigBuilder setCustomerHeader(Bundle header) {
        config.customHeader = header;
        return this;
    }

    public TeaConfigBuilder setReleaseBuild(String releaseBuild) {
        config.releaseBuild = releaseBuild;
        return this;
    }

    public TeaConfigBuilder setEncryptConfig(AppLog.ILogEncryptConfig encryptConfig) {
        config.encryptConfig = encryptConfig;
        return this;
    }

    public TeaConfigBuilder setLogRequestTraceCallback(LogTrace.LogRequestTraceCallback callback) {
        config.traceCallback = callback;
        return this;
    }

    public TeaConfig build() {
        return config;
    }
}
