/*
 * Picks which page the study tab shows; MainStudyFragment swaps child fragments on it.
 */
package com.bytedance.eai.study.home

import com.meituan.robust.ChangeQuickRedirect

enum class StudyMainPageStyle {
    PRE_STUDY,//预习
    CALENDAR;//日历

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
