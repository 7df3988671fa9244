/*
 * Receives render errors and, separately, data-load time with its answer result.
 */
package com.edu.android.lego.callback

import com.edu.android.lego.bean.AnswerOriginResult

interface ErrorCallback {

    fun onError(loadError: RenderError)


    fun onDataLoaded(loadTime: Long, logResult: AnswerOriginResult)
}
