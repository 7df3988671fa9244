/*
 * Creates daemon threads with a shared priority and names that include a per-factory sequence
 * number.
 */
package com.bytedance.eai.ve.executor

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

class NamedThreadFactory(private val prefix: String, private val priority: Int = Thread.NORM_PRIORITY) : ThreadFactory {
    /**
     * Atomic, so threads created at the same time on different callers still get distinct numbers.
     */
    private val threadCounter = AtomicLong()

    override fun newThread(task: Runnable): Thread {
        // For prefix "io", this gives "app-io-0", "app-io-1" and so on.
        val name = "app-${prefix}-${threadCounter.getAndIncrement()}"
        val t = Thread(task, name)
        t.isDaemon = true
        t.priority = priority
        return t
    }
}
