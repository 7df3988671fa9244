// Stand-in for the GeckoX resource-package SDK: process-wide state: the app context and each access key's resource root.
package com.bytedance.geckox;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GeckoGlobal {
    private static final GeckoGlobal INSTANCE = new GeckoGlobal();
    /** accessKey -> the root folder its channels are unpacked under (root/accessKey/channel). */
    public final Map<String, String> rootDirs = new ConcurrentHashMap<>();
    public volatile Context context;
    public volatile long appId;

    public static GeckoGlobal getInstance() {
        return INSTANCE;
    }
}
