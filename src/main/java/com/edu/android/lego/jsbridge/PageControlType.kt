/*
 * Page control types start and stop, each carrying a string value.
 */
package com.edu.android.lego.jsbridge

/**
 * PageControlType
 *
 * @see 页面控制的类型
 */
enum class PageControlType(
    val value: String
    ) {
    START("start"),
    STOP("stop")
}
