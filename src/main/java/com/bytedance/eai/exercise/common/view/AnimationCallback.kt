/*
 * Start and end hooks that slideIn and slideFromTo call from their animators.
 */
package com.bytedance.eai.exercise.common.view

interface AnimationCallback {
    fun onStart()
    fun onEnd()
}
