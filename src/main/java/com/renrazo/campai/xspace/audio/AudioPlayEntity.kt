package com.renrazo.campai.xspace.audio

/**
 * A sound to play: its path (an asset path, a file path or a vid) and the kind of source the path names.
 */
data class AudioPlayEntity internal constructor(val path: String, internal val source: AudioPlaySource)
