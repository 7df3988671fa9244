/*
 * The three display states a match card moves between.
 */
package com.bytedance.eai.exercise.match

enum class CardState {
    Normal, HighLight, Disable
}
