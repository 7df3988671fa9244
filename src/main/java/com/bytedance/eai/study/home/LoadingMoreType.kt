/*
 * Tells which content a load-more applies to: the calendar or tasks.
 */
package com.bytedance.eai.study.home

import com.meituan.robust.ChangeQuickRedirect

enum class LoadingMoreType {
    CALENDAR,
    TASK;

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
