// Stand-in for the lego-init SDK: what a generated DelayTaskCollector__<module> implements.
package com.bytedance.lego.init

import com.bytedance.lego.init.model.DelayTaskInfo

interface DelayTaskSource {
    /** Appends this module's delay tasks to [tasks]. */
    fun collectDelayTask(tasks: MutableList<DelayTaskInfo>)
}
