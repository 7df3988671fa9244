package com.bytedance.eai.xspace.record

/**
 * Gets start results; errors arrive as plain message text, not as RecordError.
 */
interface RecordCallback {
    /**
     * 录音开始
     * @param filePath 音频文件路径
     */
    fun onStarted(filePath: String)

    /**
     * 开始录音请求失败
     */
    fun onError(message: String)
}
