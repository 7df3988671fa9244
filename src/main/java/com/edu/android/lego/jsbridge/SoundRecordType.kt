/*
 * Sound record event types, each mapped to a lowercase string value.
 */
package com.edu.android.lego.jsbridge

/**
 * SoundRecordType
 *
 * @see 录音事件的类型
 */
enum class SoundRecordType(
    val value: String
    ) {
    Start("start"),
    Recording("recording"),
    Stop("stop"),
    Reset("reset")
}
