// Stand-in for the in-house lesson-flow API (com.bytedance.api): the service that builds a lesson flow, written from its callers.
package com.bytedance.api

import com.bytedance.api.lesson.PredictableLessonFlow

interface LessonFlowApi {
    fun predictableLessonFlowBuilder(): PredictableLessonFlow.Builder
}
