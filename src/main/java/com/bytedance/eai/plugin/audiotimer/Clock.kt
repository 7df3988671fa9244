/*
 * Wraps SystemClock.uptimeMillis, milliseconds since boot excluding deep sleep, in a companion
 * object.
 */
package com.bytedance.eai.plugin.audiotimer

import android.os.SystemClock

class Clock {
  companion object UptimeSource {
    fun getUptimeMillis(): Long {
      return SystemClock.uptimeMillis()
    }
  }
}
