package com.bytedance.eai.study.model

/**
 * 每個Card類型枚舉
 */
enum class PreTaskType {
    /**
     * 定級測試
     */
    LEVEL_TEST,

    /**
     * 試聽
     */
    TRAIL,

    /**
     * 報告卡
     */
    REPORT,

    /**
     * 預約
     */
    APPOINTMENT,
}
