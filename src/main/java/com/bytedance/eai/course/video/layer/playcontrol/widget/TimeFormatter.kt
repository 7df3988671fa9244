/*
 * Converts a `Long` to a `String`; `ZeroPad` prefixes "0" below 10, so 7 becomes "07".
 */
package com.bytedance.eai.course.video.layer.playcontrol.widget

fun interface TimeFormatter {
    fun convert(long: Long):String



    object ZeroPad: TimeFormatter {
        override fun convert(long: Long): String {
            return if (long < 10) "0$long" else "$long"
        }
    }


}
