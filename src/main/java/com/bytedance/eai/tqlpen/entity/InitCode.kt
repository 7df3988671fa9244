package com.bytedance.eai.tqlpen.entity

/** Result of TqlPenManager.initialize. */
enum class InitCode {
    SUCCESS,
    NOT_SUPPORT_BL,
    NOT_SUPPORT_BLE
}
