/*
 * Receives sound-record results and interaction-region notifications tagged with a code version.
 */
package com.edu.android.lego.callback

import com.edu.android.lego.jsbridge.QuizNotifyAction
import com.edu.android.lego.jsbridge.RecordLevel
import com.edu.android.lego.jsbridge.RegionType
import com.edu.android.lego.jsbridge.SoundRecordType

interface RegionListener {

    /**
     * Omitted arguments arrive as duration -1, RecordLevel.Bad and empty strings, so
     * implementations cannot tell them from the same values passed on purpose.
     */
    fun renderPageSoundRecord(
        type: SoundRecordType, fdbackLevel: Int, duration: Int = -1,
        recordLevel: RecordLevel = RecordLevel.Bad, correctText: String = "", extra: String = ""
    )


    // 通知互动区的操作事件
    fun onQuizNotify(
        regionType: RegionType,
        action: QuizNotifyAction,
        codeVersion: Int
    )


}
