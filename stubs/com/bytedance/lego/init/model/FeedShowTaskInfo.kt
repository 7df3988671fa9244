// Stand-in for the lego-init SDK: one task run once the first feed is shown (the app registers none).
package com.bytedance.lego.init.model

class FeedShowTaskInfo(
    val taskName: String,
    runInProcess: List<String>,
    val task: Runnable
) {
    val runInProcess: List<String> = ArrayList(runInProcess)
}
