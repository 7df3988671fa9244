/*
 * Stages of a video plugin, starting from INIT.
 */
package com.bytedance.eai.course.plugin.video

enum class VideoPluginStatus {
    INIT,
    SHOW_EVALUATION,
    VIDEO_RENDER_START;
}
