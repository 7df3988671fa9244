/*
 * Declares the calls the check-in presenter makes on its screen: showCamera at bind,
 * updateCountdown each second, and onCountdownFinished posted on the check-in button after the
 * camera preview.
 */
package com.renrazo.campai.course.plugin.checkin

import android.view.SurfaceView
import android.view.View
import androidx.fragment.app.Fragment
import com.renrazo.campai.course.plugin.PluginView

/** The check-in plugin's screen (type 4): countdown button, camera entry and preview. */
interface CheckInView : PluginView {
    fun asFragment(): Fragment
    fun showCamera()
    fun setupSurface()
    fun showSurface()
    fun getSurfaceView(): SurfaceView
    /**
     * The remaining time is in milliseconds, and the presenter's timer ends by passing 0.
     */
    fun updateCountdown(remaining: Long)
    fun resetButtonText()
    fun onCountdownFinished()
    fun getCheckInButton(): View
    fun onPluginShow()
    fun onPluginHide()
    fun onFileSelected(filePath: String)
    fun onPermissionRequested(permission: String)
}
