/*
 * Lists two Chinese oral come-on styles whose colors, drawables, shadow, sound and Lottie folder
 * all differ from each other. CommonEncourageView passes a random ordinal to pick and then reads
 * the chosen style to fill its badge views and report the sound path.
 */
package com.bytedance.eai.exercise.common.encourage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

enum class ChineseOralComeOnEncourage : EncourageStyle {

    COULD_BE_BETTER {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)

        override val audioEffect: String
            get() = "audio/chinese_oral_come_on_could_be_better.mp3"

        override val id: Int
            get() = R.drawable.yc

        override val cornerRound: Int
            get() = R.drawable.xc

        override val shadowColor: Int
            get() = R.color.g0

        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_1/"

    },

    COULD_PROCESS {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.h2, R.color.gp)

        override val audioEffect: String
            get() = "audio/chinese_oral_come_on_can_improve.mp3"

        override val id: Int
            get() = R.drawable.y8

        override val cornerRound: Int
            get() = R.drawable.xd

        override val shadowColor: Int
            get() = R.color.gr

        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_2/"

    };

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Indexes values() by ordinal. For example, 0.73 × 2 = 1.46 truncates to 1, which gives
         * COULD_PROCESS. Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
         */
        fun pick(index: Int): ChineseOralComeOnEncourage {
            val proxyResult = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 9165)
            // A supported proxy result is returned instead of the lookup.
            if (!proxyResult.isSupported) {
                return values()[index]
            } else {
                return proxyResult.result as ChineseOralComeOnEncourage
            }
        }
    }

}
