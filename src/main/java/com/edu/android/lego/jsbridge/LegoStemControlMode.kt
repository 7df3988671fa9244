/*
 * Start and stop control modes, each mapped to its string value.
 */
package com.edu.android.lego.jsbridge

/**
 * LegoStemControlMode
 *
 *
 * 控制模式
 */
enum class LegoStemControlMode(
    val value: String
    ) {
    Start("start"),
    Stop("stop")
}
