// Stand-in for the in-house APM (Slardar) start settings (com.bytedance.apm.config.c): app id, channel, header, switches and helpers.
package com.bytedance.apm.config;

import com.bytedance.memory.MemoryWidget;
import com.monitor.cloudmessage.b_2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {
    public final int appId;
    public final String channel;
    public final boolean[] switches;
    public final long delayMs;
    public final JSONObject header;
    public final b_2 cloudMessage;
    public final List<MemoryWidget> widgets;
    public final com.bytedance.apm.core.b commonInfo;

    private c(Builder builder) {
        appId = builder.appId;
        channel = builder.channel;
        switches = builder.switches.clone();
        delayMs = builder.delayMs;
        header = builder.header;
        cloudMessage = builder.cloudMessage;
        widgets = Collections.unmodifiableList(new ArrayList<>(builder.widgets));
        commonInfo = builder.commonInfo;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private int appId;
        private String channel = "";
        // a, b, c, d, e, f switches in that order.
        private final boolean[] switches = new boolean[6];
        private long delayMs;
        private JSONObject header = new JSONObject();
        private b_2 cloudMessage;
        private final List<MemoryWidget> widgets = new ArrayList<>();
        private com.bytedance.apm.core.b commonInfo;

        public Builder a(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder a(String channel) {
            this.channel = channel == null ? "" : channel;
            return this;
        }

        public Builder a(boolean on) {
            switches[0] = on;
            return this;
        }

        public Builder b(boolean on) {
            switches[1] = on;
            return this;
        }

        public Builder c(boolean on) {
            switches[2] = on;
            return this;
        }

        public Builder d(boolean on) {
            switches[3] = on;
            return this;
        }

        public Builder e(boolean on) {
            switches[4] = on;
            return this;
        }

        public Builder f(boolean on) {
            switches[5] = on;
            return this;
        }

        public Builder a(long delayMs) {
            this.delayMs = delayMs;
            return this;
        }

        public Builder a(JSONObject header) {
            this.header = header == null ? new JSONObject() : header;
            return this;
        }

        public Builder a(b_2 cloudMessage) {
            this.cloudMessage = cloudMessage;
            return this;
        }

        public Builder a(MemoryWidget widget) {
            if (widget != null) {
                widgets.add(widget);
            }
            return this;
        }

        public Builder a(com.bytedance.apm.core.b commonInfo) {
            this.commonInfo = commonInfo;
            return this;
        }

        public c a() {
            return new c(this);
        }
    }
}
