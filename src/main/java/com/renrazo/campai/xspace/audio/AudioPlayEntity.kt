package com.renrazo.campai.xspace.audio

/**
 * A sound to play: its path (an asset path, a file path or a vid) and the kind of source the path names.
 */
data class AudioPlayEntity internal constructor(val path: String, internal val source: AudioPlaySource) {
    val id: String
        get() = path

    /** The video-engine id, for a VID source. */
    val vid: String?
        get() = if (source == AudioPlaySource.VID) path else null
}
