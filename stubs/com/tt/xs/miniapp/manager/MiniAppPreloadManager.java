// Stand-in for the xs mini-game SDK: the mini-app preloader: keeps the ids of the apps asked for (up to the configured count) and reports them.
package com.tt.xs.miniapp.manager;

import com.tt.xs.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.xs.miniapphost.entity.MiniAppPreloadConfigEntity;
import com.tt.xs.miniapphost.entity.PreLoadAppEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MiniAppPreloadManager {
    private static volatile MiniAppPreloadConfigEntity config;
    static final Set<String> PRELOADED = new LinkedHashSet<>();

    private MiniAppPreloadManager() {
    }

    public static synchronized void startPreloadMiniApp(List<PreLoadAppEntity> apps, Map<String, String> extra, MiniAppPreloadListCheckListener listener) {
        List<String> done = new ArrayList<>();
        if (apps != null) {
            for (PreLoadAppEntity app : apps) {
                if (app == null || app.appId == null) continue;
                if (config != null && config.maxCount > 0 && done.size() >= config.maxCount) break;
                PRELOADED.add(app.appId);
                done.add(app.appId);
            }
        }
        if (listener != null) listener.onPreloaded(done);
    }

    public static void setMiniAppPreloadConfigEntity(MiniAppPreloadConfigEntity entity) {
        config = entity;
    }
}
