/*
 * Chosen per WordItem; WordCardView.createModeHandler maps each value to its own display handler.
 */
package com.bytedance.eai.exercise.pen.completeword

import com.meituan.robust.ChangeQuickRedirect

enum class QuestionMode {
    Imitation, Blank;
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
