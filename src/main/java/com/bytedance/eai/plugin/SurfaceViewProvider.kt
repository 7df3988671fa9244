/*
 * Supplies a SurfaceView to whoever asks for one.
 */
package com.bytedance.eai.plugin

import android.view.SurfaceView

/**
 * 用于提供SurfaceView
 */
interface SurfaceViewProvider {
    fun getSurfaceView(): SurfaceView
}
