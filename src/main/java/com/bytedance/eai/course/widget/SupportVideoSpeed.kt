/*
 * Lists the playback speeds that are offered, each with its multiplier and a display label.
 */
package com.bytedance.eai.course.widget

/**
 * 支持的视频倍数
 */
enum class SupportVideoSpeed(var value: Float, var text : String = "") {
    SPEED_80(0.8f, "0.8x"),
    SPEED_100(1.0f, "1.0x"),
    SPEED_125(1.25f, "1.25x"),
    SPEED_200(2.0f, "2.0x"),
    SPEED_300(3.0f, "3.0x");

    companion object {

        /**
         * Only exact float matches are recognised. Any other value, such as 1.5f, falls back to
         * SPEED_100 instead of failing.
         */
        fun fromValue(value: Float): SupportVideoSpeed {
            return when (value) {
                0.8f -> SPEED_80
                1.0f -> SPEED_100
                1.25f -> SPEED_125
                2.0f -> SPEED_200
                3.0f -> SPEED_300
                else -> SPEED_100
            }
        }

    }
}
