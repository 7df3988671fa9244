package com.bytedance.eai.course.widget

import com.ss.android.common.applog.AppLogNewUtils
import org.json.JSONObject

/** The exercise guide was closed (backdrop or confirm): logged for analytics. */
fun ExerciseGuideLayout.onExerciseGuideDismissed() {
    AppLogNewUtils.onEventV3ForStatistics("exercise_guide_dismiss", JSONObject())
}
