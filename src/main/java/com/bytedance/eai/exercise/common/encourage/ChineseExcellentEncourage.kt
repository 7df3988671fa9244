/*
 * Lists three Chinese "excellent" styles, each a fixed bundle of two gradient colors, badge and
 * corner drawables, a shadow color, a sound path and a Lottie folder. CommonEncourageView obtains
 * one by passing a random ordinal to pick, then reads the bundle to draw the badge and play the
 * sound. MFJL and XFWC use identical colors, corner and thumb folder and differ only in sound and
 * badge drawable, while CGBD uses its own set.
 */
package com.bytedance.eai.exercise.common.encourage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

enum class ChineseExcellentEncourage : EncourageStyle {

    CGBD {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.es, R.color.h)

        override val audioEffect: String
            get() = "audio/chinese_excellent_cgbd.mp3"

        override val id: Int
            get() = R.drawable.y5

        override val cornerRound: Int
            get() = R.drawable.xa

        override val shadowColor: Int
            get() = R.color.en

        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_1/"

    },

    MFJL {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fi, R.color.f5)

        override val audioEffect: String
            get() = "audio/chinese_excellent_mfjl.mp3"

        override val id: Int
            get() = R.drawable.y_

        override val cornerRound: Int
            get() = R.drawable.xb

        override val shadowColor: Int
            get() = R.color.f6

        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_2/"

    },

    XFWC {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fi, R.color.f5)

        override val audioEffect: String
            get() = "audio/chinese_excellent_xfwc.mp3"

        override val id: Int
            get() = R.drawable.ye

        override val cornerRound: Int
            get() = R.drawable.xb

        override val shadowColor: Int
            get() = R.color.f6

        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_2/"

    };

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Maps an ordinal to a constant, so the order of declaration fixes the result. For
         * example, 0.4 × 3 = 1.2 truncates to 1, which gives MFJL. An index outside 0 until 3
         * throws ArrayIndexOutOfBoundsException.
         */
        fun pick(index: Int): ChineseExcellentEncourage {
            val proxyResult = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 9162)
            // A supported proxy result replaces the ordinal lookup.
            if (!proxyResult.isSupported) {
                return values()[index]
            } else {
                return proxyResult.result as ChineseExcellentEncourage
            }
        }
    }

}
