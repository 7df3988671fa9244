// Stand-in for the GeckoX resource-package SDK: the debug tool's registry: the debug config, the registered clients and file helpers for its screens.
package com.bytedance.geckox.debugtool;

import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.debug.GeckoDebugConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GeckoDebugTool {
    private static volatile GeckoDebugConfig debugConfig;
    private static final List<ButtonInfo> REGISTERED = new CopyOnWriteArrayList<>();
    private static final Map<String, String> KEY_TYPES = new ConcurrentHashMap<>();

    private GeckoDebugTool() {
    }

    public static void init(GeckoDebugConfig config) {
        debugConfig = config;
    }

    public static GeckoDebugConfig getDebugConfig() {
        return debugConfig;
    }

    /** Registers a client under a name; its access keys are listed with that name as their type. */
    public static void register(String name, GeckoManager manager) {
        REGISTERED.add(new ButtonInfo(name, manager));
        for (String key : manager.accessKeys) KEY_TYPES.put(key, name);
    }

    public static List<ButtonInfo> getRegisterDebugInfo() {
        return new ArrayList<>(REGISTERED);
    }

    public static List<String> getAllAccessKeys() {
        List<String> keys = new ArrayList<>();
        for (ButtonInfo b : REGISTERED) {
            for (String k : b.getGeckoManager().allAccessKeys) if (!keys.contains(k)) keys.add(k);
        }
        if (debugConfig != null) {
            for (String k : debugConfig.getAccessKeys()) if (!keys.contains(k)) keys.add(k);
        }
        return keys;
    }

    public static String getAccessKeyType(String accessKey) {
        return KEY_TYPES.get(accessKey);
    }

    /** The paths of a folder's files, sorted by name. */
    public static List<String> orderByName(File dir) {
        File[] files = dir.listFiles();
        List<String> out = new ArrayList<>();
        if (files == null) return out;
        Arrays.sort(files);
        for (File f : files) out.add(f.getAbsolutePath());
        return out;
    }

    public static String inputStreamToString(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
