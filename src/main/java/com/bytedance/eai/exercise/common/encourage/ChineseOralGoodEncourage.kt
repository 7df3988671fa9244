/*
 * Lists two Chinese oral "good" styles that share colors, corner drawable, shadow and thumb folder
 * and differ only in sound and badge drawable. CommonEncourageView picks one through pick with a
 * random ordinal and reads it to draw the badge.
 */
package com.bytedance.eai.exercise.common.encourage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

enum class ChineseOralGoodEncourage : EncourageStyle {

    YOU_ARE_PROCESSING {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.hg, R.color.h3)

        override val audioEffect: String
            get() = "audio/chinese_oral_good_processing.mp3"

        override val id: Int
            get() = R.drawable.yd

        override val cornerRound: Int
            get() = R.drawable.xe

        override val shadowColor: Int
            get() = R.color.h5

        override val thumbAssetsFolder: String
            get() = "lottie/good/good_thumb/"

    },

    KEEP_TRYING {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.hg, R.color.h3)

        override val audioEffect: String
            get() = "audio/chinese_oral_good_keep_trying.mp3"

        override val id: Int
            get() = R.drawable.y7

        override val cornerRound: Int
            get() = R.drawable.xe

        override val shadowColor: Int
            get() = R.color.h5

        override val thumbAssetsFolder: String
            get() = "lottie/good/good_thumb/"

    };

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Indexes values() by ordinal. For example, 0.99 × 2 = 1.98 truncates to 1, which gives
         * KEEP_TRYING. Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
         */
        fun pick(index: Int): ChineseOralGoodEncourage {
            val proxyResult = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 9171)
            // A supported proxy result is returned instead of the lookup.
            if (!proxyResult.isSupported) {
                return values()[index]
            } else {
                return proxyResult.result as ChineseOralGoodEncourage
            }
        }
    }

}
