/*
 * Public suspend helper that only clears a card view's disabled state.
 */
package com.bytedance.eai.exercise.match

suspend fun cardResetCoroutine(cardView: CardView) {
    cardView.cancelDisableState()
}
