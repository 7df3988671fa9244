// Stand-in for the GeckoX resource-package SDK: parts of the check request.
package com.bytedance.geckox.model;

import com.google.gson.annotations.SerializedName;

public class CheckRequestBodyModel {
    /** A channel asked for at a chosen version (null or 0: the newest). */
    public static class TargetChannel {
        @SerializedName("c")
        public String channel;
        @SerializedName("v")
        public Long version;

        public TargetChannel(String channel, Long version) {
            this.channel = channel;
            this.version = version;
        }
    }
}
