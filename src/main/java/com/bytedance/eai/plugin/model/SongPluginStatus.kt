/*
 * States of the song plugin's video: download result, end and render start.
 */
package com.bytedance.eai.plugin.model

enum class SongPluginStatus {
    INIT,
    VIDEO_DOWN_SUCCESS,
    VIDEO_DOWN_FAIL,
    VIDEO_OVER,
    VIDEO_RENDER_START
}
