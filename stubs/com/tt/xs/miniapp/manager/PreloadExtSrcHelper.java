// Stand-in for the xs mini-game SDK: preloads extra resources (kept as a list of URLs here).
package com.tt.xs.miniapp.manager;

import com.tt.xs.miniapphost.entity.PreloadExtSrcEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreloadExtSrcHelper {
    static final List<String> URLS = new CopyOnWriteArrayList<>();

    private PreloadExtSrcHelper() {
    }

    public static void preloadExtSrc(List<PreloadExtSrcEntity> entities) {
        if (entities == null) return;
        for (PreloadExtSrcEntity e : entities) if (e != null && e.url != null) URLS.add(e.url);
    }
}
