package com.bytedance.xsgame

/**
 * Picks the host build() creates: LITE gives LiteHost, LIVE_STREAM gives LiveStreamHost.
 */
enum class SurfaceType {

    // lite surface
    LITE,

    // LiveStream surface
    LIVE_STREAM;

}
