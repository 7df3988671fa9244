package com.bytedance.eai.xspace.record

/**
 * Delivered through RecordListener.onError; CANCEL comes only from AudioRecorder.cancelRecording.
 */
enum class RecordError {
    // 无录音权限
    PERMISSION_DELAY,

    // 其他
    OTHER,

    // 取消
    CANCEL
}
