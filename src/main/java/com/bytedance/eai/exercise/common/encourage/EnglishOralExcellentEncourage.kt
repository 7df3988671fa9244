/*
 * Four oral excellent styles as stateless enum constants whose getters return fixed resource ids
 * and asset paths. They alternate between the two looks also used by EnglishExcellentEncourage.
 * EXCELLENT and PERFECT take es/h, xa, en and excellent_thumb_1, while BRILLIANT and FANTASTIC
 * take fi/f5, xb, f6 and excellent_thumb_2. Only the id drawable and the audio clip distinguish
 * constants inside a look.
 */
package com.bytedance.eai.exercise.common.encourage

import com.renrazo.campai.R

enum class EnglishOralExcellentEncourage: EncourageStyle {
    EXCELLENT {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.es, R.color.h)
        override val audioEffect: String
            get() = "audio/english_oral_excellent_excellent.mp3"
        override val cornerRound: Int
            get() = R.drawable.xa
        override val id: Int
            get() = R.drawable.yk
        override val shadowColor: Int
            get() = R.color.en
        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_1/"
    },
    BRILLIANT {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fi, R.color.f5)
        override val audioEffect: String
            get() = "audio/english_oral_excellent_brilliant.mp3"
        override val cornerRound: Int
            get() = R.drawable.xb
        override val id: Int
            get() = R.drawable.y4
        override val shadowColor: Int
            get() = R.color.f6
        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_2/"
    },
    /**
     * Shares every look value with EXCELLENT. Swapping its position with BRILLIANT would change
     * which constant a stored ordinal of 1 or 2 resolves to.
     */
    PERFECT {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.es, R.color.h)
        override val audioEffect: String
            get() = "audio/english_oral_excellent_perfect.mp3"
        override val cornerRound: Int
            get() = R.drawable.xa
        override val id: Int
            get() = R.drawable.yr
        override val shadowColor: Int
            get() = R.color.en
        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_1/"
    },
    FANTASTIC {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fi, R.color.f5)
        override val audioEffect: String
            get() = "audio/english_oral_excellent_fantastic.mp3"
        override val cornerRound: Int
            get() = R.drawable.xb
        override val id: Int
            get() = R.drawable.yl
        override val shadowColor: Int
            get() = R.color.f6
        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_2/"
    };

    companion object {
        /**
         * Indexes declaration order directly, so fromOrdinal(3) returns FANTASTIC, and 4 or any
         * negative value throws ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int): EnglishOralExcellentEncourage = values()[ordinal]
    }
}
