/*
 * Immutable value holding a move amount and a duration. Its equals, hashCode and toString are
 * written by hand over both fields, so instances compare and print by value.
 */
package com.bytedance.eai.game.arena.entrance.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MoveConfig(
    @JvmField val move: Float,
    @JvmField val duration: Long,
) {


    companion object {
        @JvmStatic
        var redirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, redirect, false, 11212)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other is MoveConfig) {
            // Both fields must match for equality, with move compared through compareTo, and any
            // object that is not a MoveConfig is unequal.
            if (this.move.compareTo(other.move) != 0) {
                return false
            }
            if (this.duration != other.duration) {
                return false
            }
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, redirect, false, 11211)
        if (result.isSupported) {
            return result.result as Int
        }
        // Hashes the same two fields that equals compares, so equal configs hash alike; overflow
        // in the multiply simply wraps.
        return move.hashCode() * 31 + duration.hashCode()
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, redirect, false, 11215)
        if (result.isSupported) {
            return result.result as String
        }
        return "MoveConfig(move=$move, duration=$duration)"
    }
}
