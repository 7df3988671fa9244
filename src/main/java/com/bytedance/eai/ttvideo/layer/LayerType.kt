package com.bytedance.eai.ttvideo.layer

/**
 * Layer types: each layer's a() returns one, and VideoContext.c(type) finds the layer by it.
 * DATA is the basic playback layer's type, so BASICS_PLAY finds that layer.
 */
object LayerType {
    const val BASICS_PLAY = 1
    const val DATA = BASICS_PLAY
    const val COVER = 2
    const val LOADING = 3
    const val LOAD_FAIL = 4
    const val PLAY_CONTROL = 5
    const val INTERACT = 6
    const val EXERCISE = 7
    const val REWARD = 8
}

/** The same table under the names the feedback video and play-control layers use. */
typealias VideoLayerType = LayerType
typealias VideoLayerTypes = LayerType

/** Layer types by the layer they index. */
object LayerIndex {
    const val COVER = LayerType.COVER
    const val LOADING = LayerType.LOADING
    const val LOAD_FAIL = LayerType.LOAD_FAIL
}

/** The load-fail layer's type in the lesson video. */
object LayerIds {
    const val layerId = LayerType.LOAD_FAIL
}
