/*
 * Debug-gated helpers that join a class name and message and walk the result in 3 KB slices, each
 * paired with a numbered "#inittask#" tag. d and i return at once unless InitScheduler.isDebug is
 * set, and isDebugEnabled exposes that same flag.
 */
package com.bytedance.lego.init.util

import com.bytedance.lego.init.InitScheduler

object InitLogger {
    fun d(classname: String = "", message: String) {
        if (!InitScheduler.isDebug) return
        val msg = "$classname $message"
        val length = msg.length
        val maxLength = 3 * 1024
        var start = 0
        var end = maxLength
        // Splits the message into chunks of at most maxLength characters, up to 100 chunks.
        for (i in 1..100) {
            val tag = "#inittask#$i"
            // For a 7000-character msg, passes 1 and 2 take [0,3072) and [3072,6144), then pass 3
            // takes [6144,7000) and breaks; a message of exactly 3072 characters is one slice.
            if (length > end) {
                val sub = msg.substring(start, end)
                start = end
                end += maxLength
            } else {
                val sub = msg.substring(start, length)
                break
            }
        }
    }

    fun i(classname: String = "", message: String) {
        if (!InitScheduler.isDebug) return
        val msg = "$classname $message"
        val length = msg.length
        val maxLength = 3 * 1024
        var start = 0
        var end = maxLength
        // Splits the message into chunks of at most maxLength characters, up to 100 chunks.
        for (i in 1..100) {
            val tag = "#inittask#$i"
            if (length > end) {
                val sub = msg.substring(start, end)
                start = end
                end += maxLength
            } else {
                val sub = msg.substring(start, length)
                break
            }
        }
    }

    fun e(classname: String = "", message: String) {
    }

    fun isDebugEnabled(): Boolean {
        return InitScheduler.isDebug
    }
}
