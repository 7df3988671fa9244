// Stand-in for the in-house event logger (AppLog/TeaAgent): the settings TeaAgent.init starts with.
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.common.AppContext;

public class TeaConfig {
    final Context context;
    final boolean autoActiveUser;
    final UrlConfig urlConfig;
    final AppContext appContext;
    boolean anonymous;
    Bundle customHeader;
    String releaseBuild;
    AppLog.ILogEncryptConfig encryptConfig;
    LogTrace.LogRequestTraceCallback traceCallback;

    TeaConfig(Context context, boolean autoActiveUser, UrlConfig urlConfig, AppContext appContext) {
        this.context = context;
        this.autoActiveUser = autoActiveUser;
        this.urlConfig = urlConfig;
        this.appContext = appContext;
    }

    public Context getContext() { return context; }
    public UrlConfig getUrlConfig() { return urlConfig; }
    public AppContext getAppContext() { return appContext; }
    public boolean isAnonymous() { return anonymous; }
    public Bundle getCustomHeader() { return customHeader; }
    public String getReleaseBuild() { return releaseBuild; }
    public AppLog.ILogEncryptConfig getEncryptConfig() { return encryptConfig; }
    public LogTrace.LogRequestTraceCallback getTraceCallback() { return traceCallback; }
}
