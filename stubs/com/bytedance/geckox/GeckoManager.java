// Stand-in for the GeckoX resource-package SDK: one client's settings (access keys, resource root, server host, app identity, network, executor).
package com.bytedance.geckox;

import android.content.Context;

import com.bytedance.geckox.net.INetWork;
import com.bytedance.geckox.net.DefaultNetWork;
import com.bytedance.geckox.statistic.IStatisticMonitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GeckoManager {
    public final Context context;
    /** The keys this client checks. */
    public final List<String> accessKeys;
    /** Every key with local packages (for local look-ups). */
    public final List<String> allAccessKeys;
    public final File resRootDir;
    /** This client's settings, read by the config step. */
    public final GeckoManager config = this;
    /** The keys whose local versions the check reports. */
    public final List<String> initParams;
    public final long appId;
    public final String appVersion;
    public final String deviceId;
    public final String host;
    public final String region;
    public final INetWork netStack;
    public final IStatisticMonitor statisticMonitor;
    public final Executor executor;

    private GeckoManager(Builder b) {
        context = b.context.getApplicationContext() != null ? b.context.getApplicationContext() : b.context;
        accessKeys = b.accessKeys;
        allAccessKeys = b.allAccessKeys.isEmpty() ? b.accessKeys : b.allAccessKeys;
        initParams = accessKeys;
        // Without a root of its own, a client uses the root its key already has (a client of the same key built
        // earlier), else files/gecko_offline_res_x.
        String known = accessKeys.isEmpty() ? null : GeckoGlobal.getInstance().rootDirs.get(accessKeys.get(0));
        resRootDir = b.resRootDir != null ? b.resRootDir
                : known != null ? new File(known) : new File(context.getFilesDir(), "gecko_offline_res_x");
        appId = b.appId;
        appVersion = b.appVersion;
        deviceId = b.deviceId;
        host = b.host;
        region = b.region;
        netStack = b.netStack != null ? b.netStack : new DefaultNetWork();
        statisticMonitor = b.statisticMonitor;
        executor = b.executor != null ? b.executor : Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "gecko-update");
            t.setDaemon(true);
            return t;
        });
        GeckoGlobal.getInstance().context = context;
        for (String key : allAccessKeys) {
            if (b.resRootDir != null) GeckoGlobal.getInstance().rootDirs.put(key, resRootDir.getAbsolutePath());
            else GeckoGlobal.getInstance().rootDirs.putIfAbsent(key, resRootDir.getAbsolutePath());
        }
    }

    public String getAccessKey() {
        return accessKeys.isEmpty() ? null : accessKeys.get(0);
    }

    public static class Builder {
        private final Context context;
        private List<String> accessKeys = new ArrayList<>();
        private List<String> allAccessKeys = new ArrayList<>();
        private File resRootDir;
        private long appId;
        private String appVersion;
        private String deviceId;
        private String host;
        private String region;
        private INetWork netStack;
        private IStatisticMonitor statisticMonitor;
        private Executor executor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder accessKeys(String... keys) {
            accessKeys = new ArrayList<>(Arrays.asList(keys));
            return this;
        }

        public Builder allAccessKeys(String... keys) {
            allAccessKeys = new ArrayList<>(Arrays.asList(keys));
            return this;
        }

        public Builder allLocalAccessKeys(String... keys) {
            return allAccessKeys(keys);
        }

        public Builder resRootDir(File dir) {
            resRootDir = dir;
            return this;
        }

        public Builder appId(long appId) {
            this.appId = appId;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder netStack(INetWork netStack) {
            this.netStack = netStack;
            return this;
        }

        public Builder statisticMonitor(IStatisticMonitor monitor) {
            this.statisticMonitor = monitor;
            return this;
        }

        public Builder executor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public GeckoManager build() {
            if (accessKeys.isEmpty()) throw new IllegalArgumentException("access key empty");
            if (host == null || host.isEmpty()) throw new IllegalArgumentException("host empty");
            return new GeckoManager(this);
        }
    }
}
