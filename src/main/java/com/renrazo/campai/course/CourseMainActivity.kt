/*
 * Hosts one lesson screen driven by CourseMainPresenter. The presenter loads lesson state, then
 * onLessonLoaded binds the toolbar and hands the current plugin to showPlugin. If loading fails,
 * initWindow takes the error path and shows a retry view. showPlugin picks a fragment by plugin
 * type, binds it, records it in the lesson state, swaps it into the container and then sets up the
 * toolbar for that type. Coin rewards play a flip animation over a separate container and add the
 * coins to the toolbar only when the animation is dismissed.
 */
package com.renrazo.campai.course

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import com.renrazo.campai.R
import com.renrazo.campai.course.dialog.ConfirmDialogs
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.model.LessonState
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.renrazo.campai.course.plugin.PluginData
import com.renrazo.campai.course.plugin.challenge.ChallengeFragment
import com.renrazo.campai.course.plugin.checkin.CheckInFragment
import com.renrazo.campai.course.plugin.exercise.ExerciseFragment
import com.renrazo.campai.course.plugin.oralgame.OralGameFragment
import com.renrazo.campai.course.plugin.reward.RewardFragment
import com.renrazo.campai.course.plugin.unknown.UnknownFragment
import com.renrazo.campai.course.plugin.video.VideoPluginFragment
import com.renrazo.campai.course.toolbar.CourseToolbar
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.guix.widget.FlipAnimation
import com.renrazo.campai.guix.widget.OnDismissListener
import com.renrazo.campai.xspace.audio.AudioPlayer
import com.renrazo.campai.xspace.event.CourseStateEvent
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import com.ss.android.agilelogger.a_2
import com.ss.android.messagebus.BusProvider
import org.json.JSONException
import org.json.JSONObject

class CourseMainActivity : BaseActivity<CourseMainPresenter>(), CourseMainView,
    CourseManager {

    companion object {
        /**
         * Shared across instances; stays 0 until the runnable posted in setupToolbar has run, and
         * holds toolbar height plus status bar height.
         */
        var toolbarHeight = 0
    }

    /**
     * The plugin fragment now on screen, replaced on each showPlugin; while it is null,
     * getPluginJson returns null and onBackPressed skips the login check.
     */
    var pluginFragment: BasePluginFragment<*>? = null

    /**
     * These view getters call findViewById on every access rather than caching the view.
     */
    private val courseMainToolbar: CourseToolbar
        get() = findViewById(R.id.n6)

    private val courseMainLoading: ExceptionView
        get() = findViewById(R.id.n4)

    private val flipContainer: FrameLayout
        get() = findViewById(R.id.n8)

    override fun createPresenter(context: Context): CourseMainPresenter {
        return CourseMainPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.BLACK
    }

    override fun initData() {
        super.initData()
        setupToolbar()
    }

    private fun setupToolbar() {
        // Closing from the toolbar goes through onBackPressed, so the login and quit-confirm rules
        // apply there too.
        courseMainToolbar.setOnCloseTap(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                this@CourseMainActivity.onBackPressed()
            }
        })

        // Posted so the toolbar has been measured before measuredHeight is read; for example, 56
        // px toolbar plus 24 px status bar stores 80.
        courseMainToolbar.post(object : java.lang.Runnable {
            public override fun run() {
                toolbarHeight =
                    courseMainToolbar.measuredHeight + StatusBarUtils.getStatusBarHeight(this@CourseMainActivity.activityContext)
            }
        })
    }

    override fun showPlugin(plugin: CourseContext) {
        // Types 1 and 2 both map to the video fragment; 6, 0 and any unlisted value fall back to
        // UnknownFragment.
        pluginFragment = when (plugin.info.pluginType) {
            0 -> UnknownFragment()
            1 -> VideoPluginFragment()
            2 -> VideoPluginFragment()
            3 -> ExerciseFragment()
            4 -> CheckInFragment()
            5 -> OralGameFragment()
            7 -> RewardFragment()
            8 -> ChallengeFragment()
            else -> UnknownFragment()
        }

        // Bind comes before the transaction so the fragment has its data when it is attached, and
        // updatePlugin runs before updateToolbar so the toolbar reads the new plugin's state.
        pluginFragment?.bind(
            presenter.lessonState.lessonInfo,
            plugin
        )
        presenter.lessonState.updatePlugin(plugin)
        showPluginFragment()
        updateToolbar(plugin)
        presenter.onPluginShown(plugin)
    }

    private fun updateToolbar(plugin: CourseContext) {
        // Defaults show info and buttons with no coin. Type 7 (reward) also shows the coin. Type 8
        // (challenge) hides everything, so no treasure box can appear for it.
        val fullscreen = plugin.fullscreen
        var coinBg = R.drawable.ff
        var coinShow = false
        var infoShow = true
        var buttonShow = true
        when (plugin.info.pluginType) {
            // reward
            7 -> {
                buttonShow = true
                infoShow = true
                coinShow = true
            }
            // challenge
            8 -> {
                coinBg = R.drawable.f_
                coinShow = false
                buttonShow = false
                infoShow = false
            }
        }
        // The box is hidden first and shown again only if the conditions below hold, so a box left
        // from the previous plugin does not linger.
        courseMainToolbar.hideTreasureBox()
        courseMainToolbar.setViewsVisible(infoShow, buttonShow)
        courseMainToolbar.setCoinViewBg(coinBg)

        if (infoShow) {
            val presenter = presenter
            val state = if (presenter != null) presenter.lessonState else null
            // && binds tighter than ||, so this reads (state says show) || fullscreen || coinShow;
            // for a non-fullscreen type 3 whose state says no, the box stays hidden.
            if (state != null && state.shouldShowTreasureBox() || fullscreen || coinShow) {
                courseMainToolbar.showTreasureBox(coinShow)
            }
        }
    }

    private fun showPluginFragment() {
        // A fragment that needs preload gets a light toolbar and a light status bar, via
        // setLightTheme.
        setLightTheme(pluginFragment!!.needsPreload())
        val transaction =
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.bv,
                R.anim.bw
            )
        if (transaction != null) {
            // commitAllowingStateLoss does not throw if the state is already saved, but this
            // replacement may then be lost on restore.
            transaction.replace(R.id.n3, pluginFragment!!, "course_main").commitAllowingStateLoss()
        }
        // Calls setLessonVisible with no argument, so the default from the interface applies.
        if (pluginFragment is UnknownFragment) {
            setLessonVisible()
        }
    }

    override fun onLessonLoaded() {
        a_2.a("course_main", "onLessonInfoLoadSuccess finishLoading")
        val state = presenter.lessonState
        // Without a state or a current plugin there is nothing to show, so the retry error view is
        // used instead.
        if (state == null || state.currentPlugin == null) {
            showLoadError()
        } else {
            courseMainToolbar.bindModel(presenter.lessonState.lessonInfo)
            courseMainLoading.dismissLoading()
            val lessonState: LessonState? = presenter.lessonState
            if (lessonState != null) {
                val courseContext = lessonState.currentPlugin
                if (courseContext != null) {
                    showPlugin(courseContext)
                }
            }
        }
    }

    override fun initWindow() {
        // Load-failure path: clears the spinner, then shows the same retry error as an empty
        // lesson.
        a_2.a("course_main", "onLessonInfoLoadFail")
        courseMainLoading.dismissLoading()
        showLoadError()
    }

    override fun showLoading() {
        courseMainLoading.showLoading()
    }

    override fun showError(tips: String) {
        courseMainLoading.dismissLoading()
        courseMainLoading.showMessage(tips, "")
    }

    private fun showLoadError() {
        // Retry tap calls presenter.reload; returning true marks the message as handled.
        courseMainLoading.showError(object : android.os.Handler.Callback {
            public override fun handleMessage(msg: Message?): Boolean {
                presenter.reload()
                return true
            }
        }, "\u51fa\u9519\u5566")
    }

    override fun getToolbar(): CourseToolbar {
        return courseMainToolbar
    }

    override fun setLessonVisible(visible: Boolean) {
        this.presenter.setLessonVisible(visible)
    }

    override fun showPopup(coins: Int, animated: Boolean) {
        val point = getToolbar().getCoinLocation()
        // Declared nullable before the listener so the listener can capture it and remove this
        // exact view on dismiss.
        var flipAnimation: FlipAnimation? = null
        val context: Context = activityContext
        val onDismissListener = object : OnDismissListener {
            public override fun onDismiss() {
                flipContainer.removeView(flipAnimation)
                // The toolbar count only rises once the animation finishes, not when it starts.
                courseMainToolbar.addCoins(coins)
            }
        }


        flipAnimation = FlipAnimation(context, point, coins, onDismissListener, animated)
        flipContainer.addView(flipAnimation)
        AudioPlayer.play()
        flipAnimation.start()
    }

    override fun getLessonState(): LessonState? {
        return this.presenter.lessonState
    }

    @Throws(JSONException::class)
    override fun getPluginJson(): JSONObject? {
        // The fragment's presenter serves as its PluginData; the result is null when there is no
        // fragment or no presenter.
        val f = pluginFragment
        val pluginData: PluginData<*>?

        if (f != null) {
            pluginData = f.presenter
        } else {
            pluginData = null
        }
        return if (pluginData != null) pluginData.toJson() else null
    }

    private fun setLightTheme(light: Boolean) {
        // The toolbar changes at once, while the status bar change is posted to the main handler;
        // light gives a non-dark status bar.
        courseMainToolbar.setLightTheme(light)
        val handler = mainHandler
        if (handler != null) {
            handler.post(object : java.lang.Runnable {
                public override fun run() {
                    ImmersiveUtils.setDarkStatusBar(window, !light)
                }
            })
        }
    }

    override fun shouldEnableSwipeBack(): Boolean = false
    override fun getContentViewLayoutId2(): Int = R.layout.rz_e0

    override fun onDestroy() {
        super.onDestroy()
        // Sends CourseStateEvent(true) on the message bus after the activity is destroyed.
        BusProvider.post(CourseStateEvent(true))
    }

    public override fun onBackPressed() {
        // A fragment that requires login swallows back entirely. Otherwise, when the loading or
        // error view is not shown, a quit confirm dialog is shown; when it is shown, the activity
        // finishes at once.
        if (pluginFragment?.isLoginRequired() == true) {
            return
        } else {
            if (!courseMainLoading.isShown) {
                ConfirmDialogs.showQuitConfirm(this@CourseMainActivity)
            } else {
                finish()
            }
        }
    }

}
