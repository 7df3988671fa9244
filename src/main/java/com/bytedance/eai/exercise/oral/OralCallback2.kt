package com.bytedance.eai.exercise.oral

/**
 * Progress arrives through onProgress; onComplete carries neither a result nor an error.
 */
interface OralCallback2 {
    fun onProgress(progress: Int)
    fun onComplete()
}
