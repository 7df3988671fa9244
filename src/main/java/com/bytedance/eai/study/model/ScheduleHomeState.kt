/*
 * Mutable holder of schedule paging state: first-page, loading and last-page flags, an offset and
 * card count, the loaded cards, two optional buttons and tips text.
 */
package com.bytedance.eai.study.model

import com.bytedance.edu.campai.model.nano.Button
import com.bytedance.edu.campai.model.nano.ScheduleCard

class ScheduleHomeState {
    var firstPage: Boolean = false
    var loading: Boolean = false
    var lastPage: Boolean = false
    var offset: Int = 0
    var cardCount: Int = 0
    var cards: List<ScheduleCard> = ArrayList()
    var primaryButton: Button? = null
    var secondaryButton: Button? = null
    var tips: String = ""
}
