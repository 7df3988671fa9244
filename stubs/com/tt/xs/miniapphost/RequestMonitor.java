// Stand-in for the xs mini-game SDK: reports each host request and download with its duration (to the log).
package com.tt.xs.miniapphost;

import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.option.net.DownloadResult;
import com.tt.xs.option.net.ExerciseState;
import com.tt.xs.option.net.RecordingListener;
import com.tt.xs.option.net.TimeStore;

public final class RequestMonitor {
    private RequestMonitor() {
    }

    public static void reportRequest(AppInfoEntity app, ExerciseState request, RecordingListener response, long durationMs) {
        AppBrandLogger.d("RequestMonitor", "request app=" + (app == null ? null : app.appId) + " ms=" + durationMs + " error=" + response.errorMsg);
    }

    public static void reportDownload(AppInfoEntity app, TimeStore file, DownloadResult result, long durationMs) {
        AppBrandLogger.d("RequestMonitor", "download app=" + (app == null ? null : app.appId) + " ms=" + durationMs + " error=" + result.errorMsg);
    }
}
