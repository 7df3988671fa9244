/*
 * Names the kind of study-data request: a first load, or loading more on the left or right.
 */
package com.bytedance.eai.study.home

import com.meituan.robust.ChangeQuickRedirect

enum class LoadStatus {
    FIRST_LOAD, // 首次加载
    LEFT_LOAD_MORE,
    RIGHT_LOAD_MORE;

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
