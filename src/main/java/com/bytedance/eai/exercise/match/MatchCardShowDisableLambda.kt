package com.bytedance.eai.exercise.match

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that only shows the card as disabled.
 */
class MatchCardShowDisableLambda(private val cardView: CardView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When Robust's changeQuickRedirect takes this call, the local body is skipped and
        // showDisableState never runs.
        val result = PatchProxy.proxy(arrayOf<Any>(Unit), this, changeQuickRedirect, false, 9518)
        if (result.isSupported) {
            return
        }
        cardView.showDisableState()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
