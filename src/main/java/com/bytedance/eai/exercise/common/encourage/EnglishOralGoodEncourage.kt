/*
 * Four oral good styles as stateless enum constants whose getters return fixed resource ids and
 * asset paths. Unlike the other style enums there is a single look. Every constant uses the hg/h3
 * gradient, the xe drawable, the h5 shadow and the good_thumb folder, so only the id drawable and
 * the audio clip tell them apart. fromOrdinal maps a position back to a constant.
 */
package com.bytedance.eai.exercise.common.encourage

import com.renrazo.campai.R

enum class EnglishOralGoodEncourage: EncourageStyle {
    VERY_CLOSE {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.hg, R.color.h3)
        // Audio paths here are relative, with no leading slash, and all four share the
        // english_oral_good_ prefix.
        override val audioEffect: String
            get() = "audio/english_oral_good_very_close.mp3"
        override val cornerRound: Int
            get() = R.drawable.xe
        override val id: Int
            get() = R.drawable.yv
        override val shadowColor: Int
            get() = R.color.h5
        // Ends with a slash, unlike audioEffect, which names a single file.
        override val thumbAssetsFolder: String
            get() = "lottie/good/good_thumb/"
    },
    NOT_BAD {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.hg, R.color.h3)
        override val audioEffect: String
            get() = "audio/english_oral_good_not_bad.mp3"
        override val cornerRound: Int
            get() = R.drawable.xe
        override val id: Int
            get() = R.drawable.yo
        override val shadowColor: Int
            get() = R.color.h5
        override val thumbAssetsFolder: String
            get() = "lottie/good/good_thumb/"
    },
    COULD_BE_BETTER {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.hg, R.color.h3)
        override val audioEffect: String
            get() = "audio/english_oral_good_could_be_better.mp3"
        override val cornerRound: Int
            get() = R.drawable.xe
        override val id: Int
            get() = R.drawable.yh
        override val shadowColor: Int
            get() = R.color.h5
        override val thumbAssetsFolder: String
            get() = "lottie/good/good_thumb/"
    },
    NICE_TRY {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.hg, R.color.h3)
        override val audioEffect: String
            get() = "audio/english_oral_good_nice_try.mp3"
        override val cornerRound: Int
            get() = R.drawable.xe
        override val id: Int
            get() = R.drawable.yx
        override val shadowColor: Int
            get() = R.color.h5
        override val thumbAssetsFolder: String
            get() = "lottie/good/good_thumb/"
    };

    companion object {
        /**
         * fromOrdinal(0) returns VERY_CLOSE, and anything outside 0..3 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int): EnglishOralGoodEncourage = values()[ordinal]
    }

}
