package com.bytedance.eai.plugin

/**
 * Result of the user's permission prompt. It starts as INIT.
 */
enum class PermissionStatus{
    INIT, // 初始状态。
    CLICK_DENIED, // 点击拒绝
    CLICK_GRANTED // 点击允许，已授权
}
