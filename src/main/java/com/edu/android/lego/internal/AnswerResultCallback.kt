/*
 * Logs an answer result with its elapsed time and hands both to the wrapped ErrorCallback's
 * onDataLoaded, so it can be passed wherever a (Long, AnswerOriginResult) -> Unit function is
 * expected.
 */
package com.edu.android.lego.internal

import com.edu.android.lego.callback.ErrorCallback
import com.edu.android.lego.bean.AnswerOriginResult
import com.edu.android.lego.log.logEvent

internal class AnswerResultCallback(private val listener: ErrorCallback): (Long, AnswerOriginResult)->Unit {
    override fun invoke(costTime: Long, legoAnswerResult: AnswerOriginResult) {
        logEvent(WebLegoController.TAG, "getAnswerTimeout - legoAnswerResult - $legoAnswerResult - costTime - $costTime")
        listener.onDataLoaded(costTime, legoAnswerResult)
    }
}
