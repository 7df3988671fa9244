/*
 * Callback contract that receives integer progress updates and a completion notice.
 */
package com.bytedance.eai.exercise.oral

interface OralProgressCallback {
    fun onProgress(progress: Int)
    fun onComplete()
}
