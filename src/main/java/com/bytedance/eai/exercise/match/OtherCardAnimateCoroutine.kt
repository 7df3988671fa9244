/*
 * Clears the highlight on otherViewList[otherIndex]; an out-of-range index throws.
 */
package com.bytedance.eai.exercise.match

//耗时操作逻辑
private suspend fun otherCardAnimateCoroutine(otherViewList: List<CardView>, otherIndex: Int)
{
    otherViewList[otherIndex].cancelHighLightState()
}
