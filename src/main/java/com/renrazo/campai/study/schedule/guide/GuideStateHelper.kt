/*
 * Keeps a single flag in private shared preferences: shouldShowGuide is true until markGuideShown
 * stores true, and the flag stays after restarts.
 */
package com.renrazo.campai.study.schedule.guide

import android.content.Context
import com.bytedance.eai.arch.ApplicationHolder

/** Whether the schedule screen's make-up-lesson guide was shown (once per install). */
object GuideStateHelper {
    private const val PREFS = "sp_name_study"
    private const val KEY = "course_schedule_guide_shown"

    private fun prefs() = ApplicationHolder.getApplication.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun shouldShowGuide(): Boolean = !prefs().getBoolean(KEY, false)

    fun markGuideShown() {
        // apply writes to disk in the background; the in-memory value changes at once.
        prefs().edit().putBoolean(KEY, true).apply()
    }
}
