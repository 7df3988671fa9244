/*
 * Two answer kinds, Spell and Choice, declared as a plain enum.
 */
package com.bytedance.eai.exercise.read

enum class AnswerType {
    Spell, Choice
}
