/*
 * Measures wall-clock milliseconds since reset(), minus every interval bracketed by a
 * start()/stop() pair; nested pairs are counted once, through the outermost pair.
 */
package com.bytedance.eai.arch.common

import java.util.LinkedList

class ElapsedTimer {
    private var startTime: Long = 0
    private val startStack: LinkedList<Long> = LinkedList()
    private val childDurations: MutableList<Long> = mutableListOf()

    constructor() {
        reset()
    }

    fun reset() {
        startTime = System.currentTimeMillis()
        startStack.clear()
        childDurations.clear()
    }

    fun start() {
        startStack.push(System.currentTimeMillis())
    }

    fun stop() {
        // A stop() without a matching start() is ignored.
        if (startStack.isEmpty()) {
            return
        }
        val startTime = startStack.pop()
        // Only the outermost pair records a duration, because the last entry popped is the
        // earliest start: starts at 100 and 150 with stops at 200 and 260 record 160.
        if (startStack.isEmpty()) {
            val endTime = System.currentTimeMillis()
            childDurations.add(endTime - startTime)
        }
    }

    /**
     * An interval that is still open is not yet subtracted.
     */
    val elapsedTime: Long
        get() = System.currentTimeMillis() - startTime - childDurations.sum()
}
