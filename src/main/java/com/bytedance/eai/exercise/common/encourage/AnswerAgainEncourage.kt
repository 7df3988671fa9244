/*
 * Holds the one style used when an answer must be retried. CommonEncourageView assigns
 * ANSWER_AGAIN directly instead of drawing a random index, then reads its colors, drawables, sound
 * path and Lottie folder through EncourageStyle.
 */
package com.bytedance.eai.exercise.common.encourage

import com.meituan.robust.ChangeQuickRedirect
import com.renrazo.campai.R

enum class AnswerAgainEncourage : EncourageStyle {

    ANSWER_AGAIN {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)

        override val audioEffect: String
            get() = "audio/course_question_select_try_again.mp3"

        override val id: Int
            get() = R.drawable.y2

        override val cornerRound: Int
            get() = R.drawable.xc

        override val shadowColor: Int
            get() = R.color.g0

        // Ends with a slash because the view appends data.json and images straight onto this
        // folder.
        override val thumbAssetsFolder: String
            get() = "lottie/good/good_thumb/"

    };

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
