// Stand-in for the in-house APM (Slardar) init settings (com.bytedance.apm.config.b), given with the Application.
package com.bytedance.apm.config;

public class b {
    public final int cacheCount;
    public final int reportBatch;
    public final long reportIntervalMs;
    public final boolean blockDetect;
    public final a_2 traceConfig;
    public final long blockThresholdMs;
    public final boolean debug;
    public final boolean seriousBlockDetect;
    public final String processName;

    private b(Builder builder) {
        cacheCount = builder.cacheCount;
        reportBatch = builder.reportBatch;
        reportIntervalMs = builder.reportIntervalMs;
        blockDetect = builder.blockDetect;
        traceConfig = builder.traceConfig;
        blockThresholdMs = builder.blockThresholdMs;
        debug = builder.debug;
        seriousBlockDetect = builder.seriousBlockDetect;
        processName = builder.processName;
    }

    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private int cacheCount;
        private int reportBatch;
        private long reportIntervalMs;
        private boolean blockDetect;
        private a_2 traceConfig;
        private long blockThresholdMs;
        private boolean debug;
        private boolean seriousBlockDetect;
        private String processName;

        public Builder a(int cacheCount) {
            this.cacheCount = cacheCount;
            return this;
        }

        public Builder b(int reportBatch) {
            this.reportBatch = reportBatch;
            return this;
        }

        public Builder b(long reportIntervalMs) {
            this.reportIntervalMs = reportIntervalMs;
            return this;
        }

        public Builder a(boolean blockDetect) {
            this.blockDetect = blockDetect;
            return this;
        }

        public Builder a(a_2 traceConfig) {
            this.traceConfig = traceConfig;
            return this;
        }

        public Builder a(long blockThresholdMs) {
            this.blockThresholdMs = blockThresholdMs;
            return this;
        }

        public Builder c(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder b(boolean seriousBlockDetect) {
            this.seriousBlockDetect = seriousBlockDetect;
            return this;
        }

        public Builder a(String processName) {
            this.processName = processName;
            return this;
        }

        public b a() {
            return new b(this);
        }
    }
}
