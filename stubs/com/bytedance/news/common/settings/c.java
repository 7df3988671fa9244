// Stand-in for the news-settings SDK: the settings configuration (context, request service, process, update intervals, vid listener).
package com.bytedance.news.common.settings;

import android.content.Context;

import com.bytedance.news.common.settings.api.b_2;
import com.bytedance.news.common.settings.api.d;

public class c {
    private final Context context;
    private final b_2 requestService;
    private final boolean mainProcess;
    private final long updateInterval;
    private final long retryInterval;
    private final d abVersionService;

    private c(a_2 builder) {
        context = builder.context;
        requestService = builder.requestService;
        mainProcess = builder.mainProcess;
        updateInterval = builder.updateInterval;
        retryInterval = builder.retryInterval;
        abVersionService = builder.abVersionService;
    }

    public Context getContext() {
        return context;
    }

    public b_2 getRequestService() {
        return requestService;
    }

    /** Only the main process fetches. */
    public boolean isMainProcess() {
        return mainProcess;
    }

    /** Least time, in ms, between two unforced fetches after a successful one. */
    public long getUpdateInterval() {
        return updateInterval;
    }

    /** Least time, in ms, before an unforced fetch after a failed one. */
    public long getRetryInterval() {
        return retryInterval;
    }

    public d getAbVersionService() {
        return abVersionService;
    }

    public static class a_2 {
        private Context context;
        private b_2 requestService;
        private boolean mainProcess = true;
        private long updateInterval = 3_600_000L;
        private long retryInterval = 120_000L;
        private d abVersionService;

        public a_2 a(Context context) {
            this.context = context == null ? null
                    : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
            return this;
        }

        public a_2 a(b_2 requestService) {
            this.requestService = requestService;
            return this;
        }

        public a_2 a(boolean mainProcess) {
            this.mainProcess = mainProcess;
            return this;
        }

        public a_2 a(long updateIntervalMs) {
            this.updateInterval = updateIntervalMs;
            return this;
        }

        public a_2 b(long retryIntervalMs) {
            this.retryInterval = retryIntervalMs;
            return this;
        }

        public a_2 a(d abVersionService) {
            this.abVersionService = abVersionService;
            return this;
        }

        public c a() {
            return new c(this);
        }
    }
}
