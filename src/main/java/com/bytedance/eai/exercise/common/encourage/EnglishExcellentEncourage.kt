/*
 * Five excellent-level styles, each a stateless enum constant whose getters return fixed resource
 * ids and asset paths. The constants fall into two looks. AMAZING, AWESOME and SUPER use the es/h
 * gradient, the xa drawable, the en shadow and excellent_thumb_1. GREAT and WELL_DONE use fi/f5,
 * xb, f6 and excellent_thumb_2. Within a look only the id drawable and the audio clip change, and
 * fromOrdinal indexes the declaration order directly.
 */
package com.bytedance.eai.exercise.common.encourage

import com.renrazo.campai.R

enum class EnglishExcellentEncourage : EncourageStyle {
    AMAZING {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.es, R.color.h)

        override val audioEffect: String
            get() = "audio/english_excellent_amazing.mp3"

        override val cornerRound: Int
            get() = R.drawable.xa

        override val id: Int
            get() = R.drawable.y1

        override val shadowColor: Int
            get() = R.color.en

        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_1/"
    },
    AWESOME {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.es, R.color.h)
        override val audioEffect: String
            get() = "audio/english_excellent_awesome.mp3"
        override val cornerRound: Int
            get() = R.drawable.xa
        override val id: Int
            get() = R.drawable.y3
        override val shadowColor: Int
            get() = R.color.en
        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_1/"
    },
    /**
     * First constant of the second look, which it shares with WELL_DONE. Changing one of its
     * gradient, corner, shadow or folder values without the others mixes the two looks.
     */
    GREAT {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fi, R.color.f5)

        override val audioEffect: String
            get() = "audio/english_excellent_great.mp3"

        override val cornerRound: Int
            get() = R.drawable.xb

        override val id: Int
            get() = R.drawable.ym

        override val shadowColor: Int
            get() = R.color.f6

        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_2/"
    },
    SUPER {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.es, R.color.h)

        override val audioEffect: String
            get() = "audio/english_excellent_super.mp3"

        override val cornerRound: Int
            get() = R.drawable.xa

        override val id: Int
            get() = R.drawable.ys

        override val shadowColor: Int
            get() = R.color.en

        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_1/"
    },
    WELL_DONE {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fi, R.color.f5)
        override val audioEffect: String
            get() = "audio/english_excellent_well_done.mp3"
        override val cornerRound: Int
            get() = R.drawable.xb
        override val id: Int
            get() = R.drawable.yw
        override val shadowColor: Int
            get() = R.color.f6
        override val thumbAssetsFolder: String
            get() = "lottie/excellent/excellent_thumb_2/"
    };

    companion object {
        /**
         * fromOrdinal(4) returns WELL_DONE, and a value outside 0..4 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int): EnglishExcellentEncourage = values()[ordinal]
    }
}
