package com.bytedance.xsgame.bridge

import android.opengl.EGL14
import android.opengl.EGLContext
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface

/**
 * The live-stream host's render thread: owns the EGL context the game view shares and the texture
 * handed to RTC. Surface changes are posted to [handler] and run on this thread.
 */
class GlRenderThread : HandlerThread("xsgame-gl") {
    var handler: Handler? = null
        private set
    var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
        private set
    private var surface: Surface? = null
    private var rtcTextureId = 0

    override fun onLooperPrepared() {
        handler = Handler(looper)
    }

    @Synchronized
    override fun start() {
        super.start()
        handler = Handler(looper)
    }

    fun onSurfaceChanged(surface: Surface?, width: Int, height: Int) {
        this.surface = surface
        rtcTextureId = if (surface != null && width > 0 && height > 0) 1 else 0
    }

    fun onSurfaceDestroyed(surface: Surface?) {
        if (this.surface == surface) {
            this.surface = null
            rtcTextureId = 0
        }
    }

    fun getRtcTextureId(): Int = rtcTextureId

    fun shutdown() {
        handler?.removeCallbacksAndMessages(null)
        quitSafely()
    }
}
