/*
 * Lists three Chinese come-on styles. Each fixes two gradient colors, a badge drawable, a corner
 * drawable, a shadow color, a sound path and a Lottie folder. CommonEncourageView gets one from
 * pick with a random ordinal and then reads these values to draw the badge and play the sound.
 * MISTAKE and THINK_IT_OVER share every visual value except the badge drawable and differ in
 * sound, while FIND_ERROR has its own colors, corner and thumb folder.
 */
package com.bytedance.eai.exercise.common.encourage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

enum class ChineseComeOnEncourage : EncourageStyle {

    MISTAKE {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)

        override val audioEffect: String
            get() = "audio/chinese_come_on_mistake.mp3"

        override val id: Int
            get() = R.drawable.ya

        override val cornerRound: Int
            get() = R.drawable.xc

        override val shadowColor: Int
            get() = R.color.g0

        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_3/"

    },

    FIND_ERROR {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.h2, R.color.gp)

        override val audioEffect: String
            get() = "audio/chinese_come_on_find_error.mp3"

        override val id: Int
            get() = R.drawable.y9

        override val cornerRound: Int
            get() = R.drawable.xd

        override val shadowColor: Int
            get() = R.color.gr

        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_2/"

    },

    THINK_IT_OVER {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)

        override val audioEffect: String
            get() = "audio/chinese_come_on_think_over.mp3"

        override val id: Int
            get() = R.drawable.yf

        override val cornerRound: Int
            get() = R.drawable.xc

        override val shadowColor: Int
            get() = R.color.g0

        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_3/"

    };

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Returns the constant at that ordinal, so the declaration order decides which number
         * means which style. For example, 0.7 × 3 = 2.1 truncates to 2, which gives THINK_IT_OVER.
         * An index outside 0 until 3 throws ArrayIndexOutOfBoundsException.
         */
        fun pick(index: Int): ChineseComeOnEncourage {
            val proxyResult = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 9159)
            // When the proxy reports the call as supported, its result replaces the lookup.
            if (!proxyResult.isSupported) {
                return values()[index]
            } else {
                return proxyResult.result as ChineseComeOnEncourage
            }
        }
    }

}
