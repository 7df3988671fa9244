// Stand-in for the lego-init SDK: what a generated FeedShowTaskCollector__<module> implements.
package com.bytedance.lego.init

import com.bytedance.lego.init.model.FeedShowTaskInfo

interface FeedShowTaskSource {
    /** Appends this module's feed-show tasks to [tasks]. */
    fun collectTask(tasks: MutableList<FeedShowTaskInfo>)
}
