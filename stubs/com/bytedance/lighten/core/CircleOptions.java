// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

/** Rounding of a displayed image: a circle or one corner radius, with an optional border (px). */
public class CircleOptions {
    public final boolean roundAsCircle;
    public final float cornerRadius;
    public final float borderWidth;
    public final int borderColor;

    private CircleOptions(Builder builder) {
        this.roundAsCircle = builder.roundAsCircle;
        this.cornerRadius = builder.cornerRadius;
        this.borderWidth = builder.borderWidth;
        this.borderColor = builder.borderColor;
    }

    public static Builder a_2() {
        return new Builder();
    }

    public static class Builder {
        private boolean roundAsCircle;
        private float cornerRadius;
        private float borderWidth;
        private int borderColor;

        /** Round as a circle. */
        public Builder a(boolean circle) {
            this.roundAsCircle = circle;
            return this;
        }

        /** Corner radius in px. */
        public Builder b(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        /** Border width in px. */
        public Builder a(float width) {
            this.borderWidth = width;
            return this;
        }

        /** Border colour (a colour value). */
        public Builder a(int color) {
            this.borderColor = color;
            return this;
        }

        public Builder a(int color, float width) {
            this.borderColor = color;
            this.borderWidth = width;
            return this;
        }

        public CircleOptions a() {
            return new CircleOptions(this);
        }
    }
}
