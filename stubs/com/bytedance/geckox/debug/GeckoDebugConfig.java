// Stand-in for the GeckoX resource-package SDK: what the debug tool's own checks use: the app's client settings and its deployment groups.
package com.bytedance.geckox.debug;

import android.content.Context;

import com.bytedance.geckox.net.INetWork;
import com.bytedance.geckox.statistic.IStatisticMonitor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class GeckoDebugConfig {
    public Context context;
    public File resRootDir;
    public long appId;
    public String appVersion;
    public String deviceId;
    public String host;
    public String region;
    public INetWork netStack;
    public IStatisticMonitor statisticMonitor;
    public Executor executor;
    public List<String> groups = new ArrayList<>();
    private String[] accessKeys = new String[0];

    public GeckoDebugConfig(Context context, String... accessKeys) {
        this.context = context;
        this.accessKeys = accessKeys;
    }

    public String[] getAccessKeys() {
        return accessKeys;
    }

    public INetWork getNetworkImpl() {
        return netStack;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
