// Stand-in for the in-house lesson-flow API (com.bytedance.api): a lesson flow whose route is predicted ahead, and its builder.
package com.bytedance.api.lesson

import com.bytedance.api.flow.LessonFlow
import com.bytedance.api.manager.ObtainManager
import com.bytedance.api.manager.ProgressListener
import com.bytedance.api.manager.ReportManager

interface PredictableLessonFlow : LessonFlow {
    interface Builder {
        fun setObtainManager(obtainManager: ObtainManager): Builder
        fun setReportManager(reportManager: ReportManager): Builder
        fun setListener(listener: ProgressListener): Builder
        fun build(): PredictableLessonFlow
    }
}
