package com.renrazo.campai.course.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

/**
 * 音效类型
 → [Excellent]: 次优音效
 → [Good]: 最优音效
 → [Error]: 错误音效
 → [NoSound]: 无音效
 */
enum class AudioEffect {
    /**
     * Declaration order does not rank the effects; the doc above gives the ranking.
     */
    Excellent, Good, Error, NoSound;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
