/*
 * Lists two Chinese oral "excellent" styles, each bundling two gradient colors, badge and corner
 * drawables, a shadow color, a sound path and a Lottie folder. CommonEncourageView picks one by
 * random ordinal through pick and copies these values into its views.
 */
package com.bytedance.eai.exercise.common.encourage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

enum class ChineseOralExcellentEncourage : EncourageStyle {

    CHCZ {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.es, R.color.h)

        override val audioEffect: String
            get() = "audio/chinese_oral_excellent_ckcz.mp3"

        override val id: Int
            get() = R.drawable.y6

        override val cornerRound: Int
            get() = R.drawable.xa

        override val shadowColor: Int
            get() = R.color.en

        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_1/"

    },

    MYLZ {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fi, R.color.f5)

        override val audioEffect: String
            get() = "audio/chinese_oral_excellent_mylz.mp3"

        override val id: Int
            get() = R.drawable.yb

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
         * Indexes values() by ordinal. For example, 0.2 × 2 = 0.4 truncates to 0, which gives
         * CHCZ. Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
         */
        fun pick(index: Int): ChineseOralExcellentEncourage {
            val proxyResult = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 9168)
            // A supported proxy result is returned instead of the lookup.
            if (!proxyResult.isSupported) {
                return values()[index]
            } else {
                return proxyResult.result as ChineseOralExcellentEncourage
            }
        }
    }

}
