package com.bytedance.eai.account

/**
 * Told once the carrier's phone info for one-key login has been asked for, whether or not a
 * number came back.
 */
interface OneKeyLoginListener {
    fun onComplete()
}
