/*
 * Reports swipe progress, success, or failure with a SwipeError.
 */
package com.edu.android.lego.callback

interface SwipeCallback {

    // TODO 关注progress类型
    fun onSwipeProgress(progress: Long)

    // 成功的结果
    fun onSwipeFinished()


    fun onSwipeFailed(swipeError: SwipeError)
}
