/*
 * Names the two pages HomeWorkSubmitActivity can show: the submit page and image detail.
 */
package com.renrazo.campai.course.homework

import com.meituan.robust.ChangeQuickRedirect

enum class SelectFragmentTag {
    SUBMIT, IMAGE_DETAIL;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
