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

    public static void closeDataLoader() {
        DataLoaderHelper.getDataLoader().close();
    }
}
