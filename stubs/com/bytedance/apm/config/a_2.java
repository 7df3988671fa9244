// Stand-in for the in-house APM (Slardar) trace settings (com.bytedance.apm.config.a_2).
package com.bytedance.apm.config;

public class a_2 {
    public final boolean traceOn;
    public final boolean launchTraceOn;
    public final boolean pageTraceOn;

    a_2(boolean traceOn, boolean launchTraceOn, boolean pageTraceOn) {
        this.traceOn = traceOn;
        this.launchTraceOn = launchTraceOn;
        this.pageTraceOn = pageTraceOn;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private boolean traceOn;
        private boolean launchTraceOn;
        private boolean pageTraceOn;

        public Builder a(boolean on) {
            traceOn = on;
            return this;
        }

        public Builder b(boolean on) {
            launchTraceOn = on;
            return this;
        }

        public Builder c(boolean on) {
            pageTraceOn = on;
            return this;
        }

        public a_2 a() {
            return new a_2(traceOn, launchTraceOn, pageTraceOn);
        }
    }
}
