// Stand-in for the in-house video engine (TTVideoEngine) data loader (media cache): cache place and size, backup IPs, running state.
package com.ss.ttvideoengine;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataLoaderHelper {
    private static final DataLoaderHelper sInstance = new DataLoaderHelper();

    /** Progress of one cache task: bytes cached from the start of the media, out of the media size. */
    public static class DataLoaderTaskProgressInfo {
        public String mVideoId;
        public long mMediaSize;
        public long mCacheSizeFromZero;
    }

    /** Load progress report of the data loader (no fields are read by the app). */
    public static class DataLoaderTaskLoadProgress {
    }

    private final Map<String, List<String>> backUpIps = new ConcurrentHashMap<>();
    private volatile String cacheDir;
    private volatile long maxCacheSize = 300L << 20;
    private volatile boolean running;
    private volatile DataLoaderListener listener;

    public static DataLoaderHelper getDataLoader() {
        return sInstance;
    }

    /** Registers backup addresses for a host; ips is a comma-separated list. Blank entries are dropped. */
    public void setBackUpIP(String host, String ips) {
        if (host == null || host.isEmpty()) {
            return;
        }
        List<String> list = new ArrayList<>();
        if (ips != null) {
            for (String ip : ips.split(",")) {
                String trimmed = ip.trim();
                if (!trimmed.isEmpty() && !list.contains(trimmed)) {
                    list.add(trimmed);
                }
            }
        }
        if (list.isEmpty()) {
            backUpIps.remove(host);
        } else {
            backUpIps.put(host, Collections.unmodifiableList(list));
        }
    }

    /** Backup addresses registered for host, empty when none. */
    List<String> backUpIPs(String host) {
        List<String> list = host == null ? null : backUpIps.get(host);
        return list == null ? Collections.<String>emptyList() : list;
    }

    void setCacheDir(String dir) {
        cacheDir = dir;
    }

    String getCacheDir() {
        return cacheDir;
    }

    void setMaxCacheSize(long size) {
        if (size > 0) {
            maxCacheSize = size;
        }
    }

    long getMaxCacheSize() {
        return maxCacheSize;
    }

    void setListener(DataLoaderListener listener) {
        this.listener = listener;
    }

    DataLoaderListener getListener() {
        return listener;
    }

    /** Starts the loader; without a configured cache place it uses <cache>/ttvideoengine of the context. */
    synchronized void start(Context context) {
        if (running) {
            return;
        }
        String dir = cacheDir;
        if ((dir == null || dir.isEmpty()) && context != null) {
            dir = new File(context.getCacheDir(), "ttvideoengine").getAbsolutePath();
            cacheDir = dir;
        }
        if (dir != null && !dir.isEmpty()) {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        running = true;
    }

    synchronized void close() {
        running = false;
    }

    boolean isRunning() {
        return running;
    }
}
