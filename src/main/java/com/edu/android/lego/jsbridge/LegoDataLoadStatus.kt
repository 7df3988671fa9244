/*
 * JS data load states start, success and fail, each with a string value.
 */
package com.edu.android.lego.jsbridge

/**
 * LegoDataLoadStatus
 *
 *
 * JS数据加载状态
 * 数据加载通信
 */
enum class LegoDataLoadStatus(
    val value: String
    ) {
    Start("start"),
    Success("success"),
    Fail("fail")
}
