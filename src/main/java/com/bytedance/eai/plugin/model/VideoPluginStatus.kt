package com.bytedance.eai.plugin.model

/**
 * INIT is the starting state.
 */
enum class VideoPluginStatus {
    INIT, // 初始状态
    NEXT_PLUGIN,
    VIDEO_RENDER_START,
}
