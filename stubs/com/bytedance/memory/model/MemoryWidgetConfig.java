// Stand-in for the in-house memory monitor: its settings (the heap share that counts as high).
package com.bytedance.memory.model;

public class MemoryWidgetConfig {
    private final float highRatio;

    private MemoryWidgetConfig(float highRatio) {
        this.highRatio = highRatio;
    }

    public float getHighRatio() {
        return highRatio;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private float highRatio = 0.9f;

        public Builder setHighRatio(float ratio) {
            highRatio = ratio;
            return this;
        }

        public MemoryWidgetConfig build() {
            return new MemoryWidgetConfig(highRatio);
        }
    }
}
