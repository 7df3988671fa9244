/*
 * Recording levels bad, good and excellent, with integer values one to three.
 */
package com.edu.android.lego.jsbridge

/**
 * RecordLevel
 *
 * @see 录音的等级
 */
enum class RecordLevel(
    val value: Int
    ) {
    Bad(1),
    Good(2),
    Excellent(3)
}
