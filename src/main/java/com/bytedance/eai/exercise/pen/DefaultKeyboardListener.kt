/*
 * No-op default key callback that ignores the key string it receives.
 */
package com.bytedance.eai.exercise.pen

internal object DefaultKeyboardListener : (String) -> Unit {
    override fun invoke(key: String) {
        //do nothing
    }
}
