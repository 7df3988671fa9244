package com.bytedance.eai.plugin.model

/**
 * 返回结果的事件
 */
data class SongPluginSubmitEvent(
    val isSuccess: Boolean,
    val coins: Int,
    val isFirstSubmit: Boolean,
)
