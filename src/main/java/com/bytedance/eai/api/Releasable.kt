/*
 * Single-method contract for objects that free what they hold through release.
 */
package com.bytedance.eai.api

/**
 * 将其释放
 */
interface Releasable {
    fun release()
}
