/*
 * Stop-side callbacks for RecordManager: onSaved then onFinished after a stop, onError when
 * nothing is recording.
 */
package com.bytedance.eai.xspace.record

interface RecordStopCallback {
    /**
     * 录音文件保存
     */
    fun onSaved(filePath: String)

    /**
     * 录音关闭请求失败
     */
    fun onError(message: String)

    fun onFinished(filePath: String)
}
