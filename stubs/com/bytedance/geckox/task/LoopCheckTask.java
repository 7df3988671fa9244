// Stand-in for the GeckoX resource-package SDK: the loop check: the same request for the loop's access keys.
package com.bytedance.geckox.task;

public class LoopCheckTask extends CheckTask {
    @Override
    protected void init(Object... args) {
        manager = arg(0);
        callback = arg(5);
    }
}
