/*
 * Holds shared thread pools for background work, each with its own named thread factory.
 */
package com.bytedance.eai.ve.executor

import android.os.Handler
import android.os.Looper
import com.bytedance.frameworks.core.thread.a_2
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 线程池
 */
object ThreadPools2 {
    private val threadManager = a_2.a()
    private val mainHandler = Handler(Looper.getMainLooper())

    // io: 最多10个，最少2个
    private val ioExecutor = ThreadPoolExecutor(2, 10, 10, TimeUnit.MILLISECONDS, LinkedBlockingDeque<Runnable>(), NamedThreadFactory("io"))
    private val computationExecutor: ThreadPoolExecutor

    init {
        // Half the processor count plus one, but at least 4. For example, 8 cores give 5 core
        // threads and a maximum of 10, while 2 cores give 4 and 8.
        val count = (Runtime.getRuntime().availableProcessors() / 2 + 1).coerceAtLeast(4)
        computationExecutor = ThreadPoolExecutor(count, count * 2, 10L, TimeUnit.SECONDS,
                LinkedBlockingDeque<Runnable>(), NamedThreadFactory("computation"))
        // Lets even the two core io threads end after 10 ms of idleness, so an idle io pool keeps
        // no threads alive.
        ioExecutor.allowCoreThreadTimeOut(true)
    }

    /**
     * Returns the io pool itself, so tasks submitted here share its unbounded queue.
     */
    fun getIoExecutor() = ioExecutor
}
