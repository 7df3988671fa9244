package com.bytedance.eai.plugin

/**
 * Same states, tracked separately for the song permission prompt.
 */
enum class SongPermissionStatus{
    INIT, // 初始状态。
    CLICK_DENIED, // 点击拒绝
    CLICK_GRANTED // 点击允许，已授权
}
