/*
 * Turns a millisecond duration into a zero-padded minutes:seconds string. A PatchProxy check sits
 * in front of both the public function and its local padding helper.
 */
package com.bytedance.eai.course.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object TimeFormatter {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun formatTime(timeMs: Long): String {
        var patchRedirect = TimeFormatter.quickRedirect
        var localPatch = PatchProxy.proxy(
            arrayOf<Any?>(java.lang.Long.valueOf(timeMs)),
            null,
            patchRedirect,
            true,
            8206
        )
        if (localPatch.isSupported)
            return localPatch.result as String
        fun pad(value: Long): String {
            var patchRedirect = TimeFormatter.quickRedirect
            var localPatch =
                    PatchProxy.proxy(
                        arrayOf<Any?>(java.lang.Long.valueOf(value)),
                        null,
                        patchRedirect,
                        false,
                        8205
                    )
            if (localPatch.isSupported)
                return localPatch.result as String
            // Values of 9 or less get one leading zero, so 5 becomes "05" while 12 stays "12".
            return if (value > 9) {
                value.toString()
            } else {
                "0" + value
            }
        }

        // Integer division drops leftover milliseconds, and minutes are never wrapped into hours:
        // 3,723,000 ms gives 3723 s, which is 62 min and 3 s, shown as "62:03".
        val timeS = timeMs / 1000
        val minute = timeS / 60
        val second = timeS % 60
        return pad(minute) + ":" + pad(second)
    }
}
