/*
 * Four oral come-on styles as stateless enum constants whose getters return fixed resource ids and
 * asset paths. TRY_AGAIN and ONE_MORE_TIME reuse the gradient, xc drawable, g0 shadow and
 * come_thumb_1 folder seen in EnglishComeOnEncourage. DONT_GIVE_UP and KEEP_TRYING use the h2/gp
 * gradient, xd drawable, gr shadow and come_thumb_2. The two looks alternate in declaration order,
 * which fromOrdinal relies on.
 */
package com.bytedance.eai.exercise.common.encourage

import com.renrazo.campai.R

enum class EnglishOralComeOnEncourage: EncourageStyle {
    TRY_AGAIN {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)
        override val audioEffect: String
            get() = "audio/english_oral_come_on_try_again.mp3"
        override val cornerRound: Int
            get() = R.drawable.xc
        override val id: Int
            get() = R.drawable.yt
        override val shadowColor: Int
            get() = R.color.g0
        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_1/"
    },
    /**
     * Opens the second look: its gradient, corner drawable, shadow and thumb folder match
     * KEEP_TRYING, not the neighbouring constants.
     */
    DONT_GIVE_UP {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.h2, R.color.gp)
        override val audioEffect: String
            get() = "audio/english_oral_come_on_dont_give_up.mp3"
        override val cornerRound: Int
            get() = R.drawable.xd
        override val id: Int
            get() = R.drawable.yj
        override val shadowColor: Int
            get() = R.color.gr
        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_2/"
    },
    ONE_MORE_TIME {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)
        override val audioEffect: String
            get() = "audio/english_oral_come_on_one_more_time.mp3"
        override val cornerRound: Int
            get() = R.drawable.xc
        override val id: Int
            get() = R.drawable.yp
        override val shadowColor: Int
            get() = R.color.g0
        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_1/"
    },
    KEEP_TRYING {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.h2, R.color.gp)
        override val audioEffect: String
            get() = "audio/english_oral_come_on_keep_trying.mp3"
        override val cornerRound: Int
            get() = R.drawable.xd
        override val id: Int
            get() = R.drawable.yi
        override val shadowColor: Int
            get() = R.color.gr
        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_2/"
    };

    companion object {
        /**
         * fromOrdinal(1) gives DONT_GIVE_UP. A negative index or one above 3 throws
         * ArrayIndexOutOfBoundsException, and values() returns a fresh array on each call.
         */
        fun fromOrdinal(ordinal: Int): EnglishOralComeOnEncourage = values()[ordinal]
    }
}
