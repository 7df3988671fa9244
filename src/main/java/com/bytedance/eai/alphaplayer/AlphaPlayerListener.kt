/*
 * Callback contract for start, pause and stop events.
 */
package com.bytedance.eai.alphaplayer

interface AlphaPlayerListener {
  fun onStart()
  fun onPause()
  fun onStop()
}
