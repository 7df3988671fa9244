/*
 * Lists the three states that set a day cell's styling.
 */
package com.renrazo.campai.entrance.landing.schedule.adapter

enum class DayType {
    PAST, SELECT, FUTURE
}
