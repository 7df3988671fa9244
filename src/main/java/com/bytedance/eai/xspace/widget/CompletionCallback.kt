/*
 * Single-method callback that LocalVideoFragment invokes from its player listener's a method.
 */
package com.bytedance.eai.xspace.widget

interface CompletionCallback {
    fun onPlaybackCompleted()
}
