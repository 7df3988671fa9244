/*
 * Turns times into text: the age of a millisecond timestamp, a month and day from a seconds
 * timestamp, and a second count as minutes and seconds. Shared formatters are created once with
 * the Chinese locale.
 */
package com.bytedance.eai.guix

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatter {
    /** The object itself, for callers that write TimeFormatter.instance. */
    @JvmStatic
    val instance: TimeFormatter
        get() = this


    private val weekNames = arrayOf(
            "",
            "",
            "",
            "",
            "",
            "",
            "")
    private val shortWeekNames = arrayOf(
            "",
            "",
            "",
            "",
            "",
            "",
            "")

    private val timeFormat = SimpleDateFormat("", Locale.CHINA)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val dayFormat = SimpleDateFormat("dd", Locale.CHINA)
    private val weekdayFormat = SimpleDateFormat("", Locale.CHINA)
    private val hourFormat = SimpleDateFormat("", Locale.CHINA)


    /**
     * The timestamp is in milliseconds. The age in whole seconds picks the text. For example, 7200
     * seconds ago gives "2" from the hour branch. A future timestamp gives a negative age and
     * takes the first branch.
     */
    fun formatTime(timestamp: Long): String {
        val currentTime = System.currentTimeMillis()
        val durationSecond = (currentTime - timestamp) / 1000
        when {
            durationSecond < 60 -> return ""
            durationSecond < 3600 -> return "${durationSecond / 60}"
            durationSecond < 24 * 3600 -> return "${durationSecond / 3600}"
            else -> {
                val targetTime = Date(timestamp)
                val targetItemCalender = Calendar.getInstance()
                targetItemCalender.time = targetTime
                val todayCalender = Calendar.getInstance()
                todayCalender.timeInMillis = currentTime
                todayCalender.set(Calendar.HOUR_OF_DAY, 0)
                todayCalender.set(Calendar.MINUTE, 0)
                todayCalender.set(Calendar.SECOND, 0)
                // Only YEAR is compared. A timestamp from the current year uses timeFormat, and
                // one from any other year uses a yyyy-MM-dd date.
                when {
                    todayCalender.get(Calendar.YEAR) == targetItemCalender.get(Calendar.YEAR) -> return timeFormat.format(targetTime)
                    else -> return dateFormat.format(targetTime)
                }
            }
        }
    }


    // timestamp is given in seconds
    fun formatMonthDay(timestamp: Long): String {
        // These formatters use the default locale and time zone, not the shared Chinese ones.
        val date = Date(timestamp * 1000)
        val monthFormat = SimpleDateFormat("MM")
        val dayOfMonthFormat = SimpleDateFormat("dd")
        return "${trimLeadingZero(monthFormat.format(date))}${""}${trimLeadingZero(dayOfMonthFormat.format(date))}${""}"
    }

    /**
     * Drops a single leading zero, so "05" becomes "5" while "0" and "10" stay unchanged.
     */
    private fun trimLeadingZero(string: String): String {
        return if (string.startsWith("0") && string.length > 1) {
            string.substring(1, string.length)
        } else {
            string
        }
    }

    /** A count-down in seconds as mm:ss (125 gives "02:05"). */
    fun format(seconds: Number): String {
        // Negative counts become zero and toLong drops any fraction. Minutes have no cap, so 3600
        // gives "60:00".
        val s = seconds.toLong().coerceAtLeast(0)
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60)
    }
}
