/*
 * Runs a multi-step landing flow in which the presenter picks a step and calls back one of the
 * show methods with the latest RespOfUserLanding. Each show method keeps one lazily created
 * fragment per step and pushes the new data into it. It then toggles the containers s9 and f5 so
 * only one is visible and swaps the fragment in through FragmentHelper. The first three steps go
 * into s9; the schedule, student info and finish steps go into m9 with f5 visible, and they also
 * start a one-time delayed flip on mBookFlip. Data is reloaded on every onResume and on each error
 * retry.
 */
package com.renrazo.campai.entrance.landing

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import com.renrazo.campai.R
import com.renrazo.campai.entrance.landing.end.LandingFinishFragment
import com.renrazo.campai.entrance.landing.fillinfo.StudentInfoFragment
import com.renrazo.campai.entrance.landing.guidepurchase.GuideBuyFragment
import com.renrazo.campai.entrance.landing.schedule.LandingScheduleFragment
import com.renrazo.campai.entrance.landing.studentcard.StudentCardFragment
import com.renrazo.campai.entrance.landing.teacherwechat.WeChatAddFragment
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.FragmentHelper
import com.renrazo.campai.guix.studentidcard.FlipAnimation
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils

class LandingActivity : BaseActivity(), LandingView {
    /**
     * Assigned in initData and later read by the posted padding runnable and by playFlipAnimation,
     * so it must be set before any step schedules the flip.
     */
    lateinit var mBookFlip: View
    /**
     * Set once by scheduleExit and never cleared, so the flip plays at most once per activity
     * instance however many later steps are shown.
     */
    private var flipScheduled = false
    /**
     * Lazily created map from view id to the result of findViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Step fragments are kept across calls, so returning to a step reuses the same instance and
     * only replaces its data.
     */
    var guideBuyFragment: GuideBuyFragment? = null
    var weChatAddFragment: WeChatAddFragment? = null
    var studentCardFragment: StudentCardFragment? = null
    var studentInfoFragment: StudentInfoFragment? = null
    private var landingScheduleFragment: LandingScheduleFragment? = null
    var landingFinishFragment: LandingFinishFragment? = null


    override fun getContentViewLayoutId2(): Int {
        return R.layout.aa
    }

    override fun initData() {
        super.initData()
        // Looked up first because the runnable posted below and any later flip both depend on it.
        mBookFlip = findViewById(R.id.f1)

        // immersive mode pads by the status bar height, otherwise by 40dp
        val boolean = ImmersiveUtils.isImmersiveSupported()
        val topMargin = if (boolean) {
            StatusBarUtils.getStatusBarHeight(this)
        } else {
            DimenUtils.dpToPx(40)
        }
        (findCachedView(R.id.s9) as FrameLayout?)?.let {
            it.setPadding(0, topMargin, 0, 0)
        }
        // Posted so it runs after the view is laid out. For example, 1080x2160 gives a ratio of
        // 2.0, so top is 32*2=64 dp and bottom is 15*2=30 dp. 1080x1920 gives about 1.78, so top
        // is about 26.7 dp and bottom about 10.7 dp, each then converted to pixels.
        mBookFlip.post(object : Runnable {
            override fun run() {
                val ratio = resources.displayMetrics.heightPixels * 1f / resources.displayMetrics.widthPixels.toFloat()

                // screens with a ratio of at least 2.0 get larger paddings
                val topPaddingRatio = if (ratio >= 2) 32 else 15
                val bottomPaddingRatio = if (ratio >= 2) 15 else 6
                findCachedView(R.id.f1)?.let { v ->
                    v.setPadding(0, DimenUtils.dpToPx(topPaddingRatio * ratio), 0, DimenUtils.dpToPx(bottomPaddingRatio * ratio))
                }
            }
        })

        (findCachedView(R.id.uh) as CommonToolbarLayout).setLeftIcon(R.drawable.r1, object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                (presenter as LandingPresenter).onCloseClicked(getActivityContext())
                finish()
            }
        })
    }

    override fun onResume() {
        // Runs on the first resume and every later one, so the presenter re-chooses the step after
        // the user returns from another screen.
        super.onResume()
        (presenter as LandingPresenter?)?.loadData()
    }

    // 展示购买课程页面
    override fun showGuideBuy(data: RespOfUserLanding) {
        (findCachedView(R.id.uh) as CommonToolbarLayout).showLeftIcon()
        // On the first visit the data is set before the fragment is attached; on later visits only
        // the existing instance is updated.
        if (guideBuyFragment == null) {
            guideBuyFragment = GuideBuyFragment().also {
                it.setLanding(data)
            }
        }else{
            guideBuyFragment?.setLanding(data)
        }
        (findCachedView(R.id.s9) as FrameLayout?)?.apply {
            visibility = View.VISIBLE
        }

        (findCachedView(R.id.f5) as FrameLayout?)?.apply {
            visibility = View.GONE
        }


        // The !! holds because the branch above assigns the field whenever it was null.
        FragmentHelper.replaceFragment(this, guideBuyFragment!!, R.id.s9)
    }
    // 添加老师微信
    override fun showWeChatAdd(data: RespOfUserLanding){
        (findCachedView(R.id.uh) as CommonToolbarLayout).showLeftIcon()
        if (weChatAddFragment == null) {
            weChatAddFragment = WeChatAddFragment().also {
                it.setLanding(data)
            }
        }else{
            weChatAddFragment?.setLanding(data)
        }
        (findCachedView(R.id.s9) as FrameLayout?)?.apply {
            visibility = View.VISIBLE
        }

        (findCachedView(R.id.f5) as FrameLayout?)?.apply {
            visibility = View.GONE
        }
        FragmentHelper.replaceFragment(this, weChatAddFragment!!, R.id.s9)
    }
    // show the student card page
    override fun showStudentCard(data: RespOfUserLanding) {
        (findCachedView(R.id.uh) as CommonToolbarLayout).showLeftIcon()
        if (studentCardFragment == null) {
            studentCardFragment = StudentCardFragment().also {
                it.setLandingData(data)
            }
        }else{
            studentCardFragment?.setLandingData(data)
        }
        (findCachedView(R.id.s9) as FrameLayout?)?.apply {
            visibility = View.VISIBLE
        }

        (findCachedView(R.id.f5) as FrameLayout?)?.apply {
            visibility = View.GONE
        }


        FragmentHelper.replaceFragment(this, studentCardFragment!!, R.id.s9)
    }

    /**
     * Unlike the three methods above, this one shows f5, hides s9 and places its fragment in m9,
     * then requests the flip.
     */
    override fun showStudentInfo(data: RespOfUserLanding) {
        (findCachedView(R.id.uh) as CommonToolbarLayout).showLeftIcon()
        if (studentInfoFragment == null) {
            studentInfoFragment = StudentInfoFragment().also {
                it.setUserLanding(data)
            }
        }else{
            studentInfoFragment?.setUserLanding(data)
        }
        (findCachedView(R.id.f5) as FrameLayout?)?.apply {
            visibility = View.VISIBLE
        }

        (findCachedView(R.id.s9) as FrameLayout?)?.apply {
            visibility = View.GONE
        }


        // The fragment goes into m9 even though f5 is the view made visible here.
        FragmentHelper.replaceFragment(this, studentInfoFragment!!, R.id.m9)
        // Only the first of showStudentInfo, showSchedule or showFinish to run actually posts the
        // flip.
        scheduleExit()
    }

    override fun showSchedule(data: RespOfUserLanding) {
        (findCachedView(R.id.uh) as CommonToolbarLayout).hideLeftIcon()
        if (landingScheduleFragment == null) {
            landingScheduleFragment = LandingScheduleFragment().also {
                it.selectedItem = data
            }
        }else{
            landingScheduleFragment?.selectedItem = data
        }
        (findCachedView(R.id.f5) as FrameLayout?)?.apply {
            visibility = View.VISIBLE
        }

        (findCachedView(R.id.s9) as FrameLayout?)?.apply {
            visibility = View.GONE
        }

        FragmentHelper.replaceFragment(this, landingScheduleFragment!!, R.id.m9)
        scheduleExit()
    }

    /**
     * Not an override of LandingView, and it leaves the toolbar icon in whatever state the
     * previous step left it.
     */
    fun showFinish(data: RespOfUserLanding) {
        if (landingFinishFragment == null) {
            landingFinishFragment = LandingFinishFragment().also { it.data = data }
        }else{
            landingFinishFragment?.data = data
        }
        (findCachedView(R.id.f5) as FrameLayout?)?.apply {
            visibility = View.VISIBLE
        }

        (findCachedView(R.id.s9) as FrameLayout?)?.apply {
            visibility = View.GONE
        }
        FragmentHelper.replaceFragment(this, landingFinishFragment!!, R.id.m9)
        scheduleExit()
    }


    /**
     * Nothing happens when m3 is not found in the layout.
     */
    override fun showException() {
        (findCachedView(R.id.m3) as ExceptionView?)?.also {
            it.show()
        }
    }

    override fun hideException() {
        (findCachedView(R.id.m3) as ExceptionView?)?.also {
            it.dismiss()
        }
    }

    override fun showRetryError(message: String?) {
        (findCachedView(R.id.m3) as ExceptionView?)?.also {
            // The retry callback reloads through the presenter and returns true to mark the
            // message as handled.
            it.showError(object : Handler.Callback {
                override fun handleMessage(msg: Message?): Boolean {
                    (presenter as LandingPresenter?)?.loadData()
                    return true
                }
            }, message)
        }
    }

    /**
     * Passes the index straight to the presenter's changeStep without checking it.
     */
    fun onStepChanged(currentStep: Int) {
        (presenter as LandingPresenter?)?.changeStep(currentStep)
    }

    private fun scheduleExit() {
        if (flipScheduled) {
            return
        }
        flipScheduled = true
        // After 500 ms on the main handler, the flip rotates from 0 to -90 degrees.
        mainHandler?.postDelayed(object : Runnable {
            override fun run() {
                this@LandingActivity.playFlipAnimation(0f, - 90f)
            }
        }, 500)
    }

    private fun playFlipAnimation(from: Float, to: Float) {
        // The pivot is 13 dp from the left edge and at half of mBookFlip's height, read when the
        // flip runs rather than when it was scheduled.
        val centerX: Float = DimenUtils.dpToPxF(13)
        val centerY: Float = mBookFlip.height / 2f
        val flipAnimation = FlipAnimation(
                getActivityContext() as ContextThemeWrapper, from, to,
                centerX, centerY, DimenUtils.dpToPxF(0), false)
        flipAnimation.duration = 300
        // fillAfter keeps the view at the final angle after the 300 ms run instead of snapping
        // back to 0.
        flipAnimation.fillAfter = true
        // A factor of 1.5 makes the rotation start slowly and speed up toward the end.
        flipAnimation.interpolator = AccelerateInterpolator(1.5f)
        flipAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            // rl inside mBookFlip becomes visible only after the rotation has finished.
            override fun onAnimationEnd(animation: Animation) {
                mBookFlip.findViewById<View>(R.id.rl)?.apply {
                    visibility = View.VISIBLE
                }
            }
        })
        (mBookFlip.findViewById<View>(R.id.f0))?.let {
            it.startAnimation(flipAnimation)
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending runnable and message, including a flip that has not
        // yet fired, so it cannot run on a destroyed activity.
        mainHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun createPresenter(context: Context): LandingPresenter {
        return LandingPresenter(context)
    }

    /**
     * super is not called, so back behaviour depends entirely on the presenter.
     */
    override fun onBackPressed() {
        (presenter as LandingPresenter).handleBackPressed()
    }

    // falls back to the default window initialisation
    override fun initWindow() {
        super.initWindow()
    }

    override fun allowRedirectToMain(): Boolean {
        return true
    }

    /**
     * The first call creates the map. A stored view is returned directly; a miss or a stored null
     * falls through to findViewById, and that result is stored. For example, the first lookup of
     * s9 searches the hierarchy, and the next one returns the map entry.
     */
    fun findCachedView(resourceId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!![resourceId] ?: findViewById<View>(resourceId).also { viewCache!![resourceId] = it }
    }
}
