// Stand-in for the in-house effect SDK (EffectManager core): the JSON converter the SDK parses effect API answers with (the host's converter b).
package com.ss.android.ugc.effectmanager.common.config;

import java.io.InputStream;

public interface FetchConfig extends com.ss.android.ugc.effectmanager.common.b.b {
    default <T> T parse(InputStream in, Class<T> type) {
        return a(in, type);
    }
}
