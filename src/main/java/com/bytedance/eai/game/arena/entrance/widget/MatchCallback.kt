/*
 * Interface whose implementers take a RadianProgressView through setListener and can be reset.
 */
package com.bytedance.eai.game.arena.entrance.widget

interface MatchCallback {
    fun setListener(callback: RadianProgressView)

    fun reset()
}
