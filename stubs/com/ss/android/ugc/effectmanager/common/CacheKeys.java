// Stand-in for the in-house effect SDK (EffectManager core): the model cache's keys: "<name>" or "<name>.<version>"; a key's name is the part before the first dot.
package com.ss.android.ugc.effectmanager.common;

import com.ss.android.ugc.effectmanager.model.ModelInfo;

public final class CacheKeys {
    private CacheKeys() {
    }

    /** The key of an asset model file: its file name without folder and extension. */
    public static String toKey(String sourceName) {
        String n = sourceName.substring(sourceName.lastIndexOf('/') + 1);
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }

    public static String extractName(String key) {
        int dot = key.indexOf('.');
        return dot < 0 ? key : key.substring(0, dot);
    }

    public static String nameKeyOf(String key) {
        return extractName(key);
    }

    public static String keyOf(ModelInfo modelInfo) {
        return modelInfo.version == null ? modelInfo.name : modelInfo.name + "." + modelInfo.version;
    }
}
