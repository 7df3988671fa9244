/*
 * Callback for selecting or retrying a task, identified by its index.
 */
package com.bytedance.eai.study.adapter

interface TaskActionListener {
    fun onTaskSelected(index: Int)
    fun onTaskRetry(index: Int)
}
