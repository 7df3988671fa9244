// Stand-in for the in-house lesson-flow API (com.bytedance.api): where a flow obtains its lesson route.
package com.bytedance.api.manager

import com.bytedance.api.ComponentRoute

interface ObtainManager {
    /** The lesson's route, or null when it could not be had. */
    suspend fun fetchLesson(lessonId: Long): ComponentRoute?
}
