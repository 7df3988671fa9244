// Stand-in for the lego-init SDK: the dependency graph the scheduler builds from the generated task table.
package com.bytedance.lego.init

import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.lego.init.model.InitTaskConfig
import java.util.PriorityQueue

/**
 * The task table as a graph. An edge A -> B means "B starts only after A has finished"; it comes
 * from B's finishConstraint / finishDependency (B waits on A) and from A's sequenceConstraint
 * (A comes before B). Names a constraint mentions that the table lacks are dropped and listed in
 * [problems], so they cannot block a run.
 */
class TaskGraph(table: Map<String, InitTaskConfig>) {

    /** Entries by name, in the table's iteration order. */
    val configs: Map<String, InitTaskConfig>

    /** For each name, the names that must finish before it starts. */
    val predecessors: Map<String, Set<String>>

    /** For each name, the names that wait for it. */
    val successors: Map<String, Set<String>>

    /** Inconsistencies found while building: unknown names, key/name mismatches, cycles. */
    val problems: List<String>

    init {
        val found = ArrayList<String>()
        val byName = LinkedHashMap<String, InitTaskConfig>()
        for ((key, config) in table) {
            if (key != config.label) found.add("key $key holds entry ${config.label}")
            byName[key] = config
        }
        val preds = LinkedHashMap<String, MutableSet<String>>()
        val succs = LinkedHashMap<String, MutableSet<String>>()
        for (name in byName.keys) {
            preds[name] = LinkedHashSet()
            succs[name] = LinkedHashSet()
        }
        fun edge(before: String, after: String, from: String) {
            if (before !in byName) { found.add("$from names unknown $before"); return }
            if (after !in byName) { found.add("$from names unknown $after"); return }
            if (before == after) { found.add("$from names itself"); return }
            preds.getValue(after).add(before)
            succs.getValue(before).add(after)
        }
        for ((name, config) in byName) {
            for (before in config.finishConstraint) edge(before, name, name)
            for (before in config.finishDependency) edge(before, name, name)
            for (after in config.sequenceConstraint) edge(name, after, name)
        }
        configs = byName
        predecessors = preds
        successors = succs
        val order = sort()
        if (order.size < byName.size) {
            found.add("cycle among " + byName.keys.filter { it !in order.toSet() })
        }
        problems = found
    }

    /** True for a period's START/END marker. */
    fun isMarker(name: String): Boolean = configs[name]?.isPeriodMarker == true

    /** The real tasks (no markers), in table order. */
    fun taskNames(): List<String> = configs.keys.filter { !isMarker(it) }

    /** The period markers, in lifecycle order. */
    fun markerNames(): List<String> = configs.keys.filter { isMarker(it) }.sortedBy { markerIndex(it) }

    /**
     * One order that respects every edge. Among names ready together, the higher priority comes
     * first, then the table's order. Names on a cycle are left out.
     */
    fun topologicalOrder(): List<String> = sort()

    /** Names [name] waits on, directly or through others. */
    fun ancestors(name: String): Set<String> = reach(name, predecessors)

    /** Names that wait on [name], directly or through others. */
    fun descendants(name: String): Set<String> = reach(name, successors)

    /**
     * The START marker that opens the task's period: of the markers the task waits on, the latest
     * in lifecycle order. Null when it waits on none.
     */
    fun openingMarker(name: String): String? =
        ancestors(name).filter { isMarker(it) }.maxByOrNull { markerIndex(it) }

    /**
     * The END marker that closes the task's period: of the markers waiting on the task, the
     * earliest in lifecycle order. Null when no marker waits on it (it may finish any time).
     */
    fun closingMarker(name: String): String? =
        descendants(name).filter { isMarker(it) }.minByOrNull { markerIndex(it) }

    private fun reach(name: String, edges: Map<String, Set<String>>): Set<String> {
        val seen = LinkedHashSet<String>()
        val stack = ArrayDeque<String>()
        edges[name]?.let { stack.addAll(it) }
        while (stack.isNotEmpty()) {
            val next = stack.removeLast()
            if (seen.add(next)) edges[next]?.let { stack.addAll(it) }
        }
        return seen
    }

    private fun sort(): List<String> {
        val position = HashMap<String, Int>()
        configs.keys.forEachIndexed { i, name -> position[name] = i }
        val remaining = HashMap<String, Int>()
        for ((name, set) in predecessors) remaining[name] = set.size
        val ready = PriorityQueue<String>(compareByDescending<String> { configs.getValue(it).priority }
            .thenBy { position.getValue(it) })
        for ((name, count) in remaining) if (count == 0) ready.add(name)
        val order = ArrayList<String>()
        while (ready.isNotEmpty()) {
            val name = ready.poll()
            order.add(name)
            for (after in successors.getValue(name)) {
                val left = remaining.getValue(after) - 1
                remaining[after] = left
                if (left == 0) ready.add(after)
            }
        }
        return order
    }

    companion object {
        /** Lifecycle position of a marker: 2 * period + (0 for START, 1 for END); -1 for others. */
        @JvmStatic
        fun markerIndex(marker: String): Int {
            val period = InitPeriod.ofMarker(marker) ?: return -1
            return period.ordinal * 2 + if (marker.endsWith("_END")) 1 else 0
        }
    }
}
