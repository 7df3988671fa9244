/*
 * Callbacks for the explanation layer's two timed steps, at 500 and 1700 ms.
 */
package com.bytedance.eai.course.video.feedback

interface ExplainStepListener {
    fun onStepOne()
    fun onStepTwo()
}
