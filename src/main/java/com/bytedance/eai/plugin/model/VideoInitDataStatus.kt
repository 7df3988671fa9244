/*
 * State of video data initialization, which is either INIT or SUCCESS.
 */
package com.bytedance.eai.plugin.model

enum class VideoInitDataStatus {
    INIT,
    SUCCESS
    
}
