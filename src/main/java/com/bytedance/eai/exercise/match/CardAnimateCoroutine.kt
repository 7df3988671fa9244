/*
 * Private suspend helper that only removes a card view's highlight state.
 */
package com.bytedance.eai.exercise.match

//耗时操作逻辑
private suspend fun cardAnimateCoroutine(cardView: CardView) {
    cardView.cancelHighLightState()
}
