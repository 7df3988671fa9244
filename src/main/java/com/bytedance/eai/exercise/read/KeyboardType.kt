/*
 * Two keyboard variants, default and commit, declared as a plain enum.
 */
package com.bytedance.eai.exercise.read

enum class KeyboardType {
    DEFAULT_KEYBOARD, COMMIT_KEYBOARD
}
