/*
 * Counts entries in a video info collector's private active-engine map, which it reads through
 * reflection on every call.
 */
package com.bytedance.eai.course.analytics

import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoInfoCollector

// Counts the active video engines whose key lies in [rangeStart, rangeEnd], read via reflection
class ActiveEngineCounter {

    /**
     * This is the inclusive lower bound and defaults to 0. Set it before calling
     * countEnginesInRange.
     */
    var rangeStart = 0L;

    fun countEnginesInRange(rangeEnd: Long): Int {
        var countInRange = 0
        try {
            val fieldActiveEngine = VideoInfoCollector::class.java.getDeclaredField("mActiveEngines")
            fieldActiveEngine.isAccessible = true
            // The cast is unchecked and only verifies HashMap, so an unexpected key type shows up
            // as an exception that the catch below handles.
            val activeEngine = fieldActiveEngine.get(VideoInfoCollector.getInstance()) as HashMap<Long, TTVideoEngine>
            activeEngine.keys.forEach { engine ->
                if (rangeStart <= engine && rangeEnd >= engine) {
                    countInRange++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On any failure this returns the count reached so far, or 0 if it failed before the loop.
        return countInRange
    }
}
