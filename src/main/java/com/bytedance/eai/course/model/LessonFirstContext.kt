/*
 * Immutable value object carrying the study index, buddy-layer flag and subject that LessonModel
 * copies when built. hashCode and toString first ask the patch proxy and return its result when it
 * reports the call as supported, while equals compares the three fields directly.
 */
package com.bytedance.eai.course.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class LessonFirstContext(
        val studyIndex: Int,
        // 是否展示小伙伴
        val showBuddyLayer: Boolean,
        // 科目
        val subject: Int
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LessonFirstContext) return false

        if (studyIndex != other.studyIndex) return false
        if (showBuddyLayer != other.showBuddyLayer) return false
        if (subject != other.subject) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7733)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Combines the fields with multiplier 31, counting true as 1: studyIndex 2, showBuddyLayer
        // true and subject 3 give 2, then 63, then 1956.
        var result = studyIndex.hashCode()
        result = 31 * result + (if (showBuddyLayer) 1 else 0)
        result = 31 * result + subject.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 7736)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "LessonFirstContext(studyIndex=$studyIndex, showBuddyLayer=$showBuddyLayer, subject=$subject)"
    }
}
