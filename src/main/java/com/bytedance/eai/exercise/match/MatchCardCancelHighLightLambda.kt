package com.bytedance.eai.exercise.match

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that only clears the card's highlight.
 */
class MatchCardCancelHighLightLambda(private val cardView: CardView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PatchProxy.proxy(arrayOf<Any>(Unit), this, changeQuickRedirect, false, 9508)
        // When Robust's changeQuickRedirect takes this call, the local body is skipped and
        // cancelHighLightState never runs.
        if (result.isSupported) {
            return
        }
        cardView.cancelHighLightState()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
