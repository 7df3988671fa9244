/*
 * Shows a check screen for microphone and camera permissions. The presenter runs a permission
 * check when listeners are set up, and again when the user taps retry. It reports back through
 * three DeviceView callbacks: one for a percentage, one for mic status and one for camera status.
 * Two buttons send the user to the mic or camera settings, and every button click is logged with
 * EventTracker under the "it_check" category. A Lottie animation starts in initData and is
 * cancelled in onDestroy.
 */
package com.renrazo.campai.profile.device

import android.annotation.SuppressLint
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.campai.xspace.common.EventTracker

class DeviceActivity : BaseActivity<DevicePresenter>(), DeviceView {

    companion object

    override fun createPresenter(context: Context): DevicePresenter = DevicePresenter(context)

    override fun getContentViewLayoutId2(): Int = R.layout.hd

    // Last shown percentage, used as the start value of the next animation
    private var progress: Int = 0

    override fun initData() {
        super.initData()
        // The toolbar is looked up twice by the same id, so both calls act on one view: the first
        // sets its title and the second sets its action listener.
        findViewById<CommonToolbarLayout>(R.id.a94).setTitle(R.string.n1)
        findViewById<CommonToolbarLayout>(R.id.a94).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onToolbarAction(action: Int) {
                // Only the left toolbar action closes the screen; every other action is ignored.
                if (action == CommonToolbarLayout.ToolbarAlignType.LEFT) {
                    finish()
                }
            }

        })

        // Retry clicks run the presenter's check again. Both settings buttons below log the same
        // "go_setting" event, so the tracked data does not say whether mic or camera was chosen.
        findViewById<TextView>(R.id.fm).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                (presenter as DevicePresenter).checkPermissions()
                EventTracker.Tracker.track("it_check", "check_again")
            }
        })

        findViewById<TextView>(R.id.fs).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                (presenter as DevicePresenter).openMicSetting()
                EventTracker.Tracker.track("it_check", "go_setting")
            }
        })

        findViewById<TextView>(R.id.fr).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                (presenter as DevicePresenter).openCameraSetting()
                EventTracker.Tracker.track("it_check", "go_setting")
            }
        })

        findViewById<LottieAnimationView>(R.id.om).playAnimation()
    }

    /**
     * Runs the first permission check as soon as listeners are set up, so the status rows fill in
     * without the user tapping anything.
     */
    override fun initListeners() {
        super.initListeners()
        (presenter as DevicePresenter).checkPermissions()
    }

    @SuppressLint("SetTextI18n")
    override fun updateProgress(progress: Int) {
        val layout = findViewById<RelativeLayout>(R.id.w2)
        if (progress > 100) {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE

        }

        // Counts the label up from the last stored value to the new one over 1000 ms. For example,
        // a stored 40 and a new 70 make the label run from 40% to 70%.
        val animator = ValueAnimator.ofObject(IntEvaluator(), this.progress, progress)
        animator.duration = 1000
        animator.start()

        animator.addUpdateListener {
            // The label is looked up again on every animation frame, and the frame is skipped if
            // the view is not found.
            val view = findViewById<TextView>(R.id.a_7)
            view?.let {
                it.text = "${animator.animatedValue}%"
            }
        }
        // A value above 100 is stored as 0. So after a call with 120 hides the container, the next
        // call counts up from 0% rather than from 120%.
        this.progress = if (progress > 100) {
            0
        } else {
            progress
        }
    }

    /**
     * When the mic is granted, the icon is shown as selected, the text says access is granted, and
     * the mic settings button is hidden. Otherwise, the icon is unselected, the text asks for
     * recording permission, and the button is shown.
     */
    override fun updateMicStatus(isMicEnabled: Boolean) {
        if (isMicEnabled) {
            findViewById<ImageView>(R.id.ta).isSelected = true
            findViewById<TextView>(R.id.aa0).text = "麦克风权限已授权"
            findViewById<TextView>(R.id.fs).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.ta).isSelected = false
            findViewById<TextView>(R.id.aa0).text = "打开录音权限才能听到你的声音哦"
            findViewById<TextView>(R.id.fs).visibility = View.VISIBLE
        }
    }

    /**
     * Follows the same pattern as updateMicStatus, but uses the camera icon, the camera text and
     * the camera settings button.
     */
    override fun updateCameraStatus(isCameraEnable: Boolean) {
        if (isCameraEnable) {
            findViewById<ImageView>(R.id.sv).isSelected = true
            findViewById<TextView>(R.id.a_3).text = "摄像头权限已授权"
            findViewById<TextView>(R.id.fr).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.sv).isSelected = false
            findViewById<TextView>(R.id.a_3).text = "打开相机权限才能让老师看到你哦"
            findViewById<TextView>(R.id.fr).visibility = View.VISIBLE
        }
    }

    /**
     * Stops the Lottie animation started in initData before the base teardown runs.
     */
    override fun onDestroy() {
        findViewById<LottieAnimationView>(R.id.om).cancelAnimation()
        super.onDestroy()
    }
}
