/*
 * Events AudioRecorder reports: started, stopped with file and duration, or failed.
 */
package com.bytedance.eai.xspace.record

interface RecordListener {
    fun onStarted(filePath: String)

    fun onStopped(filePath: String, duration: Int)

    fun onError(error: RecordError)
}
