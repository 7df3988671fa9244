/*
 * Wraps the card's cancelDisableState call in a suspend block that takes a CoroutineScope, and
 * lets Robust replace that body before it runs.
 */
package com.bytedance.eai.exercise.match

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.CoroutineScope

class MatchCardCancelDisableLambda(private val cardView: CardView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PatchProxy.proxy(arrayOf<Any>(Unit), this, changeQuickRedirect, false, 9511)
        if (result.isSupported) {
            return
        }
        cardView.cancelDisableState()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
