/*
 * Holds the listener AudioEffectPlayer reports to; each hook does nothing until a subclass
 * overrides it.
 */
package com.renrazo.campai.xspace.audio

/** Callbacks of [AudioEffectPlayer]. */
object AudioPlayCallbacks {
    open class AudioEffectPlayerListener {
        open fun onCompletion() {}

        open fun onError(msg: String?) {}

        open fun onPaused() {}
    }
}
