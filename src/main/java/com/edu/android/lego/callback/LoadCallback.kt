/*
 * Reports that a page load finished, failed with a LoadError, or made progress.
 */
package com.edu.android.lego.callback

interface LoadCallback {
    // 加载的结果
    fun onLoadFinished()

    fun onLoadFailed(loadError: LoadError)

    // TODO 关注progress类型
    fun onLoadProgress(progress: Long)
}
