package com.renrazo.campai.course.plugin.checkin

import android.content.Context
import android.os.CountDownTimer
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.model.PluginModel
import com.renrazo.campai.course.plugin.PluginData

/**
 * The check-in plugin (type 4): the button counts down the plugin's timeout (the child checks in
 * by tapping it, or by the camera: a few seconds of preview, then the photo check-in), and at
 * zero the check-in is made for the child. Each check-in ends the plugin once.
 */
class CheckInPresenter(context: Context) : PluginData<CheckInView>(context) {

    private var timer: CountDownTimer? = null
    var checkedInBy: String? = null
        private set

    override fun bind(model: PluginModel, data: CourseContext) {
        super.bind(model, data)
        val view = mvpView ?: return
        view.showCamera()
        val seconds = data.info.clockinPluginContent?.getTimeout() ?: 0
        if (seconds <= 0) {
            view.resetButtonText()
            return
        }
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(left: Long) {
                mvpView?.updateCountdown(left)
            }

            override fun onFinish() {
                mvpView?.updateCountdown(0)
            }
        }.start()
    }

    /** The camera entry: preview in place of the avatar, then the check-in by photo. */
    fun onCameraClick() {
        timer?.cancel()
        val view = mvpView ?: return
        view.setupSurface()
        view.showSurface()
        view.getCheckInButton().postDelayed({ mvpView?.onCountdownFinished() }, CAMERA_PREVIEW_MS)
    }

    fun onCheckInButtonClick() {
        timer?.cancel()
    }

    fun checkIn(source: String) {
        if (checkedInBy != null) return
        checkedInBy = source
        timer?.cancel()
        finishPlugin()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val CAMERA_PREVIEW_MS = 3000L
    }
}
