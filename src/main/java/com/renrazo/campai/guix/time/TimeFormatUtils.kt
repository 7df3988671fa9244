package com.renrazo.campai.guix.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lesson times (seconds since the epoch; millisecond values are taken as they are) as "M月d日" and "HH:mm".
 */
object TimeFormatUtils {

    private fun toMillis(time: Long): Long = if (time < 100_000_000_000L) time * 1000 else time

    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("M月d日", Locale.CHINA).format(Date(toMillis(time)))

    @JvmStatic
    fun formatTime(time: Long): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(toMillis(time)))
}
