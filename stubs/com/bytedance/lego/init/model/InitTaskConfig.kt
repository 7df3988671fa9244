// Stand-in for the lego-init SDK: one entry of the generated task table (TaskRegistry).
package com.bytedance.lego.init.model

/**
 * One entry of the task table, in the argument order the generated TaskRegistry uses.
 *
 * @param label the entry's name (the table's map key); other entries refer to it by this string.
 * @param isUIThread true: the task runs on the main thread; false: on the scheduler's pool.
 * @param priority among tasks that are ready at the same time, the larger runs first.
 * @param runInProcess processes the entry runs in: "all", "main", "nonmain" or a process name.
 * @param sequenceConstraint names that may only start after this entry has finished.
 * @param finishConstraint names that must have finished before this entry starts.
 * @param finishDependency names this entry depends on (the table keeps it equal to finishConstraint).
 * @param name the implementing class, or "init_shceduler_internal_task" for a period marker.
 * @param task the instance to run; null for a period marker.
 */
class InitTaskConfig @JvmOverloads constructor(
    val label: String,
    val isUIThread: Boolean,
    val priority: Float,
    runInProcess: List<String>,
    sequenceConstraint: List<String>,
    finishConstraint: List<String>,
    finishDependency: List<String>,
    val name: String,
    val task: d? = null
) {
    val runInProcess: List<String> = ArrayList(runInProcess)
    val sequenceConstraint: List<String> = ArrayList(sequenceConstraint)
    val finishConstraint: List<String> = ArrayList(finishConstraint)
    val finishDependency: List<String> = ArrayList(finishDependency)

    /** True for the START/END markers of a lifecycle period. */
    val isPeriodMarker: Boolean
        get() = task == null && INTERNAL_TASK == name

    override fun toString(): String = "InitTaskConfig($label, ui=$isUIThread, priority=$priority, process=$runInProcess)"

    companion object {
        const val INTERNAL_TASK = "init_shceduler_internal_task"
    }
}
