/*
 * Each start opens an interval that stop adds to the total; duplicate calls in the same state do
 * nothing.
 */
package com.bytedance.eai.plugin.audiotimer

// Accumulates uptime across start/stop cycles.
class StopWatch {
  private var elapsedMillis = 0L
  private var startMillis: Long = 0L
  private var running = false

  fun start() {
    if (!running) {
      startMillis = Clock.getUptimeMillis()
      running = true
    }
  }

  fun stop() {
    if (running) {
      elapsedMillis += Clock.getUptimeMillis() - startMillis
      running = false
    }
  }

  fun getElapsedMillis(): Long {
    // startMillis 0 means never started.
    return if (startMillis == 0L) {
      0L
    } else if (running) {
      // E.g. 500 stored, start 1000, now 1300 gives 800.
      elapsedMillis + (Clock.getUptimeMillis() - startMillis)
    } else {
      elapsedMillis
    }
  }
}
