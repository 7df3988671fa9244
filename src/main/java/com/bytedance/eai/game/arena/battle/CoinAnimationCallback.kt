/*
 * Adapts CoinAnimationListener to a coroutine: when the coin animation ends, it resumes the
 * suspended animateScoreUpdate.
 */
package com.bytedance.eai.game.arena.battle

import com.bytedance.eai.guix.widget.CoinAnimationListener

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 *  金币动画监听器
 */
class CoinAnimationCallback(private val continuation: CancellableContinuation<Unit>) : CoinAnimationListener {
    override fun onCoinAnimationEnd() {
        // The continuation must be resumed only once, since resuming it again throws.
        continuation.resume(Unit)
    }
}
