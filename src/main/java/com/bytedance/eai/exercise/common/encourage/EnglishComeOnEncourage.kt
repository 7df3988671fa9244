/*
 * Five come-on styles, each a stateless enum constant that implements EncourageStyle through
 * getters returning fixed Android resource ids and asset paths. All five share one gradient,
 * corner drawable and shadow colour. Only the id drawable, the audio clip and the thumb folder
 * differ, and the folder switches between come_thumb_3 and come_thumb_1. fromOrdinal turns a
 * stored position back into a constant, so the declaration order is part of the contract.
 */
package com.bytedance.eai.exercise.common.encourage

import com.renrazo.campai.R

enum class EnglishComeOnEncourage : EncourageStyle {
    /**
     * OOPS, NAH and UMMMM point at come_thumb_3, while AH_OH and COME_ON point at come_thumb_1.
     */
    OOPS {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)
        override val audioEffect: String
            get() = "audio/english_come_on_oops.mp3"
        // Returns a drawable resource id, not a numeric radius.
        override val cornerRound: Int
            get() = R.drawable.xc
        override val id: Int
            get() = R.drawable.yq
        override val shadowColor: Int
            get() = R.color.g0
        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_3/"
    },
    AH_OH {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)
        override val audioEffect: String
            get() = "audio/english_come_on_uh_oh.mp3"
        override val cornerRound: Int
            get() = R.drawable.xc
        override val id: Int
            get() = R.drawable.y0
        override val shadowColor: Int
            get() = R.color.g0
        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_1/"
    },
    NAH {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)
        override val audioEffect: String
            get() = "audio/english_come_on_nah.mp3"
        override val cornerRound: Int
            get() = R.drawable.xc
        override val id: Int
            get() = R.drawable.yn
        override val shadowColor: Int
            get() = R.color.g0
        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_3/"
    },
    COME_ON {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)
        override val audioEffect: String
            get() = "audio/english_come_on_come_on.mp3"
        override val cornerRound: Int
            get() = R.drawable.xc
        override val id: Int
            get() = R.drawable.yg
        override val shadowColor: Int
            get() = R.color.g0
        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_1/"
    },
    UMMMM {
        override val gradientColor: IntArray
            get() = intArrayOf(R.color.fz, R.color.gh)
        override val audioEffect: String
            get() = "audio/english_come_on_umm.mp3"
        override val cornerRound: Int
            get() = R.drawable.xc
        override val id: Int
            get() = R.drawable.yu
        override val shadowColor: Int
            get() = R.color.g0
        override val thumbAssetsFolder: String
            get() = "lottie/come/come_thumb_3/"
    };


    companion object {

        /**
         * values() copies the constants into a new array on each call, and the index is used as
         * given. So fromOrdinal(3) gives COME_ON, and anything outside 0..4 throws
         * ArrayIndexOutOfBoundsException. Inserting or reordering constants changes what a saved
         * ordinal maps to.
         */
        fun fromOrdinal(ordinal: Int): EnglishComeOnEncourage = values()[ordinal]

    }
}
