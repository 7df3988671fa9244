// Stand-in for the lego-init SDK: one delay task as a generated DelayTaskSource lists it.
package com.bytedance.lego.init.model

/**
 * @param taskName the task's name (logs and traces).
 * @param isUIThread true: run on the main thread; false: on the scheduler's delay worker.
 * @param priority among delay tasks, the larger runs first; equal ones keep the source's order.
 * @param runInProcess "all", "main", "nonmain" or process names (see shouldRunInProcess()).
 */
class DelayTaskInfo(
    val taskName: String,
    val isUIThread: Boolean,
    val priority: Int,
    runInProcess: List<String>,
    val task: DelayInitTask
) {
    val runInProcess: List<String> = ArrayList(runInProcess)

    override fun toString(): String = "DelayTaskInfo($taskName, ui=$isUIThread, priority=$priority, process=$runInProcess)"
}
