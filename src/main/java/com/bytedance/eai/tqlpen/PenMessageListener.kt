package com.bytedance.eai.tqlpen

import com.midera.tqlpencomm.bean.Dot

/**
 * Pen events TqlPenManager sends to its listeners (held weakly). onDot also reaches onReceiveDot, the name some
 * listeners use; every event defaults to doing nothing.
 */
interface PenMessageListener {
    fun onPenDown() {}

    fun onPenUp() {}

    fun onDot(dot: Dot) {
        onReceiveDot(dot)
    }

    fun onReceiveDot(dot: Dot) {}

    fun onConnected() {}

    fun onDisconnected() {}

    fun onReady() {}

    fun onError() {}

    fun onConnectFailed() {}

    fun onPenStatusChanged() {}
}
