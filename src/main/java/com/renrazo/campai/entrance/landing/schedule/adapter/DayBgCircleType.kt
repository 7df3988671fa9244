/*
 * Lists the four background shapes a selected day cell can use.
 */
package com.renrazo.campai.entrance.landing.schedule.adapter

enum class DayBgCircleType {
    DEF, LEFT, RIGHT, LEFT_RIGHT
}
