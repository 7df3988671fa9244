/*
 * Lists the five source kinds an AudioEntity can carry.
 */
package com.bytedance.eai.audioplay.entity

enum class AudioPlaySource {
    VID,

    ASSET,

    FILE,

    VIDEO_MODEL,

    URL
}
