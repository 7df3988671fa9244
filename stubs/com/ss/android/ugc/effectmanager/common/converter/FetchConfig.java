// Stand-in for the in-house effect SDK (EffectManager core): the converter the effect caches store effects with (JSON text).
package com.ss.android.ugc.effectmanager.common.converter;

public interface FetchConfig {
    String serialize(Object o);

    <T> T deserialize(String json, Class<T> type);

    <T> T parse(java.io.InputStream in, Class<T> type);
}
