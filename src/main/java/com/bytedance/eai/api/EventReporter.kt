/*
 * Declares how named analytics events are sent, either with a free-form JSON payload or with
 * exercise results, progress status and full submission details.
 */
package com.bytedance.eai.api

import org.json.JSONException
import org.json.JSONObject

interface EventReporter {

    /**
     * Implementations may throw JSONException while handling the payload, so callers must catch
     * it.
     */
    @Throws(JSONException::class)
    fun sendEventExtraData(eventName : String, data: JSONObject)

    fun sendEventExerciseResult(eventName : String, exerciseId: String, content: String, isRight:Boolean)

    fun sendEventExerciseStatus(eventName : String, exerciseId: String, content: String, isRight:Boolean, isFinished: Boolean)

    /**
     * score and fullScore default to -1f when the caller gives no score.
     */
    fun sendEventInteractSubmitExercise(eventName : String,
                                        exerciseId: String,
                                        content: String,
                                        durationMs: Long,
                                        isRight:Boolean,
                                        isFinished: Boolean,
                                        score: Float = -1f,
                                        fullScore: Float = -1f)
}
