/*
 * Tells a widget whether it shows a single exercise or one inside a group.
 */
package com.bytedance.eai.exercise

enum class ExerciseScenes {
    Exercise,
    ExerciseGroup
}
