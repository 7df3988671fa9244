/*
 * Hands out increasing request ids atomically, so each call gets the next value even across
 * threads.
 */
package com.bytedance.eai.plugin.messagehandler

import java.util.concurrent.atomic.AtomicInteger

object RequestIdGenerator {
    private val idCounter = AtomicInteger(1073741823)

    /**
     * 生成下一个请求ID
     */
    fun nextId(): Int {
        return idCounter.incrementAndGet()
    }
}
