// Stand-in for the in-house video engine (TTVideoEngine): process-wide options, DNS host and the data loader (media cache) switches.
package com.ss.ttvideoengine;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TTVideoEngine {
    /** Global option keys the app sets: 0 the cache place, 1 the maximum cache size in bytes. */
    static final int KEY_CACHE_DIR = 0;
    static final int KEY_MAX_CACHE_SIZE = 1;

    private static final Map<Integer, Integer> sIntValues = new ConcurrentHashMap<>();
    private static final Map<Integer, String> sStringValues = new ConcurrentHashMap<>();
    private static volatile String sDnsServerHost = "";

    public static void setIntValue(int key, int value) {
        sIntValues.put(key, value);
        if (key == KEY_MAX_CACHE_SIZE) {
            DataLoaderHelper.getDataLoader().setMaxCacheSize(value);
        }
    }

    public static void setStringValue(int key, String value) {
        if (value == null) {
            sStringValues.remove(key);
        } else {
            sStringValues.put(key, value);
        }
        if (key == KEY_CACHE_DIR) {
            DataLoaderHelper.getDataLoader().setCacheDir(value);
        }
    }

    static int intValue(int key, int fallback) {
        Integer value = sIntValues.get(key);
        return value == null ? fallback : value;
    }

    static String stringValue(int key) {
        return sStringValues.get(key);
    }

    public static void setTTDNSServerHost(String host) {
        sDnsServerHost = host == null ? "" : host;
    }

    static String dnsServerHost() {
        return sDnsServerHost;
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        DataLoaderHelper.getDataLoader().setListener(listener);
    }

    public static void startDataLoader(Context context) {
        DataLoaderHelper.getDataLoader().start(context);
    }

    /**
     * Queues a preload: without a running data loader the task reports an error (key 3); otherwise
     * it reports, on the main thread, that its first preloadSize bytes are cached (key 2).
     */
    public static void addTask(final PreloaderVideoModelItem item) {
        if (item == null) {
            return;
        }
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                IPreLoaderItemCallBackListener listener = item.getCallBackListener();
                if (listener == null) {
                    return;
                }
                String vid = item.videoModel == null || item.videoModel.getVideoRef() == null
                        ? "" : item.videoModel.getVideoRef().mVideoId;
                if (!DataLoaderHelper.getDataLoader().isRunning() || vid == null || vid.isEmpty()) {
                    PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_ERROR);
                    info.preloadError = new com.ss.ttvideoengine.utils.Error("kTTVideoErrorDomainDataLoader", -1,
                            vid == null || vid.isEmpty() ? "no video id in the model" : "data loader not started");
                    listener.preloadItemInfo(info);
                    return;
                }
                PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_PROGRESS);
                DataLoaderHelper.DataLoaderTaskProgressInfo progress = new DataLoaderHelper.DataLoaderTaskProgressInfo();
                progress.mVideoId = vid;
                progress.mCacheSizeFromZero = item.preloadSize;
                progress.mMediaSize = item.preloadSize;
                info.preloadDataInfo = progress;
                listener.preloadItemInfo(info);
            }
        });
    }

    public static void closeDataLoader() {
        DataLoaderHelper.getDataLoader().close();
    }
}
