/*
 * Page-level notifications to the host: visibility, swipes, page events, log events carrying an
 * AnswerOriginResult, statistics lists and sound-record outcomes.
 */
package com.edu.android.lego.callback

import com.edu.android.lego.bean.AnswerOriginResult
import com.edu.android.lego.bean.StatisticResult
import com.edu.android.lego.jsbridge.SoundRecordType
import com.edu.android.lego.jsbridge.StatisticType

interface PageCallback {

    fun onPageVisibility(index: Int, isVisible: Boolean)
    /**
     * questionData is empty when a caller omits it; Kotlin does not let an override declare a
     * default of its own.
     */
    fun onPageSwiped(index: Int, pageId: String, questionData: String = "")
    fun onPageEvent(
        index: Int,
        pageId: String,
        event: String,
        params: String,
        questionData: String
    )

    fun onLogEvent(event: String, logResult: AnswerOriginResult)

    fun onStatistic(type: StatisticType, codeVersion: Int, statisticResult: List<StatisticResult>)

    fun onSoundRecord(type: SoundRecordType, fdbackLevel: Int, questionData: String)


}
