// Stand-in for the GeckoX resource-package SDK: the polling levels of the loop check.
package com.bytedance.geckox.policy.loop.model;

public class LoopInterval {
    public enum LoopLevel {
        lv_1, lv_2, lv_3
    }
}
