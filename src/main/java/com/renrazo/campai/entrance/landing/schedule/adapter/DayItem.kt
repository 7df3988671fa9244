package com.renrazo.campai.entrance.landing.schedule.adapter

/**
 * One day cell of the schedule calendar: its label, whether it is past, picked or ahead, and for a
 * picked day which sides of its circle join a picked neighbour.
 */
class DayItem(
    val dayText: String,
    val dayType: DayType,
    private val bgCircleType: DayBgCircleType = DayBgCircleType.DEF
) {
    fun getBgCircleType(): DayBgCircleType = bgCircleType
}
