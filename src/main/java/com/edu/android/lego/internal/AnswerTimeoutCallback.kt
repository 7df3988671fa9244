/*
 * Function object that logs an answer timeout and reports GetAnswerTimeoutError to the wrapped
 * ErrorCallback; it takes no arguments.
 */
package com.edu.android.lego.internal

import com.edu.android.lego.callback.ErrorCallback
import com.edu.android.lego.callback.GetAnswerTimeoutError
import com.edu.android.lego.log.logEvent

internal class AnswerTimeoutCallback(private val listener: ErrorCallback): ()->Unit {
    override fun invoke() {
        logEvent(WebLegoController.TAG, "getAnswerTimeout - timeout")
        listener.onError(GetAnswerTimeoutError)
    }
}
