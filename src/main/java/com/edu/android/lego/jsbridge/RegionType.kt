package com.edu.android.lego.jsbridge

/**
 * RegionType
 *
 * @see 提醒动作的区域类型
 */
enum class RegionType(val value: Int) {
    /**
     * Numbered from 0, so Options is 0 and Submit is 1.
     */
    Options(0),
    Submit(1)
}
