/*
 * Paired show and hide callbacks, one pair taking no argument and one taking a word.
 */
package com.bytedance.eai.exercise.read

interface KeyboardCallbacks {
    fun show()
    fun showText(word: String)
    fun hide()
    fun hideText(word: String)
}
