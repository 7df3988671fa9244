package com.bytedance.eai.exercise.oral.widget

/**
 * 录制状态枚举
 */
enum class RecordStatus {

    /**
     * 默认状态
     */
    DEFAULT,

    /**
     * 录制中
     */
    RECORD,

    /**
     * 录制上传中
     */
    UPLOAD,

    /**
     * 上传完成
     */
    UPLOADED,

    /**
     * 重读
     */
    REREAD;
}
