/*
 * Drives the study home tab: it checks the login state, asks HomePresenter for lessons, and then
 * shows one of four things: the lesson schedule, a login page, an empty-course page or a retry
 * error. Every reload goes through loadData, which runs on content-ready, resume, lazy load,
 * login, logout and CourseStateEvent. The presenter then answers through showLessons,
 * onEmptyLessons or onLoadFailed, and each of these changes which views are visible. lessonView
 * also works as a flag: showErrorPage sets it back to null, and loadData shows qs again only while
 * it is null. When presenter.isScheduleHighlighted is true, a CountDownTimer replays a Lottie icon
 * until the timer ends or the fragment is destroyed.
 */
package com.renrazo.campai.study.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.router.i
import com.renrazo.campai.R
import com.renrazo.campai.api.account.AccountApi
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.CommonPopup
import com.renrazo.campai.study.widget.LessonScheduleView
import com.renrazo.campai.study.widget.TipsPopupListener
import com.renrazo.campai.study.widget.TipsPopupView
import com.renrazo.campai.xspace.event.CourseStateEvent
import com.renrazo.campai.xspace.tab.BaseTabFragment
import com.bytedance.eai.xspace.user.UserEntity
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.doraemon.utility.JsonUtils
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import com.ss.android.messagebus.Subscriber

import kotlinx.android.synthetic.main.ij.*

import org.json.JSONObject

class HomeFragment : BaseTabFragment(), HomeView {

    /**
     * Null until bindLessons creates a view, and set back to null by showErrorPage; loadData reads
     * null as meaning that no schedule is shown yet.
     */
    private var lessonView: LessonScheduleView? = null
    private var tipsView: TipsPopupView? = null
    /**
     * True only between showLoadError and the next hideLoadError, so the dark status bar is turned
     * off just once.
     */
    private var errorShown: Boolean = false

    /**
     * Holds at most one timer, because startIconAnimation cancels the previous timer before it
     * stores a new one.
     */
    private var animationTimer: CountDownTimer? = null

    override fun createPresenter(context: Context): HomePresenter {
        return HomePresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.ij
    }

    override fun onUserInfoRefresh() {
        bindUserInfo()
    }

    override fun onResume() {
        super.onResume()
        updateScheduleButton()
        loadData(false)
    }

    override fun adjustLayoutForStatusBar(contentView: View, savedInstanceState: Bundle?) {
        // Adds the status bar height to lj's existing height when immersive mode is supported, and
        // dp2px(20) otherwise; the old height is kept and added to, not replaced.
        val paparLayoutParams = lj.layoutParams
        val statusHeight = if (ImmersiveUtils.isSupported()) StatusBarUtils.getStatusBarHeight(activity) else DimenUtils.dp2px(20)
        paparLayoutParams.height += statusHeight
        lj.layoutParams = paparLayoutParams
    }

    override fun onContentViewReady(contentView: View) {
        super.onContentViewReady(contentView)
        loadData(false)
        // On tap, sends "click" with a status from presenter.getScheduleStatus(), then passes the
        // activity and the presenter's schedule scheme to i.a.
        a_p.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebounceClick(v: View?) {
                val map: JSONObject = JsonUtils.create(null).apply {
                    put("page_name", "study")
                    put("content", "tips")
                    put("status", presenter.getScheduleStatus())
                }
                com.ss.android.common.b.a_2.a("click", map)
                val scheme = presenter.getScheduleScheme()
                i.a(activity, scheme).a()
            }
        })
        qt.setOnClickListener(PhotoClickListener())
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        loadData(true)
    }

    /**
     * A null userApi makes isLogin == false evaluate to false, so the presenter still loads; only
     * an explicit false shows the login page.
     */
    private fun loadData(background: Boolean) {
        val userApi = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)
        if (userApi?.isLogin == false) {
            showErrorPage(showLogin = true)
        } else {
            hideErrorPage()
            presenter.loadData(background)
            // Runs only on the first load or after showErrorPage removed the schedule. Example:
            // with a 2400 px screen and dp2px(600) returning 1800, topMargin is (2400 - 1800) / 2
            // = 300. A screen shorter than that gives a negative margin.
            if (lessonView == null) {
                qs.visibility = View.VISIBLE
                // 加载视图在屏幕中垂直居中
                var marginTop =
                    (ScreenUtils.ImageSizeReader.getScreenHeight() - DimenUtils.dp2px(600)) / 2
                var containerLayoutParam = qs.layoutParams
                (containerLayoutParam as LinearLayout.LayoutParams).topMargin = marginTop
                qs.layoutParams = containerLayoutParam
            }
        }
    }

    override fun showLessons(
        lessons: ArrayList<CourseItem>,
        title: String,
        renewId: Int
    ) {
        // hideLoadError also hides qs, so the view revealed by loadData goes away once results
        // arrive.
        hideLoadError()
        a_p.text = title
        updateScheduleButton()
        // An empty list leaves the current schedule view and the cached lessons untouched.
        if (lessons.isNotEmpty()) {
            bindLessons(lessons, renewId)
        }
        bindUserInfo()
    }

    override fun onEmptyLessons() {
        showErrorPage(false)
    }

    override fun onLoadFailed() {
        showLoadError()
    }


    /**
     * The fragment's own copy of the lessons last passed to bindLessons; the parameter of the same
     * name shadows it, hence this.lessons.
     */
    private var lessons: MutableList<CourseItem> = mutableListOf()

    private fun bindLessons(lessons: ArrayList<CourseItem>, renewId: Int) {
        // The size check has to run before the clear below, because it compares the new list with
        // the previous one; a change in the lesson count rebuilds the view.
        if (lessonView == null || lessons.size != this.lessons.size) {
            ensureLessonView()
        }
        this.lessons.clear()
        this.lessons.addAll(lessons)
        lessonView?.renderLessonsSuspend(
            this.lessons,
            renewId,
            x0,
            aa3,
            a_9
        )
    }

    private fun ensureLessonView() {
        // indexOfChild returns -1 for null, so the first call removes nothing.
        if (v_.indexOfChild(lessonView) != -1) {
            v_.removeView(lessonView)
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        context?.let {
            lessonView = LessonScheduleView(it)
            v_.addView(lessonView, params)
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the fragment; it only
     * passes "click" and a map with content "photo" to a_2.a.
     */
    class PhotoClickListener: DebouncedClickListener() {
        override fun onDebounceClick(v: View?) {
            val map: JSONObject = JsonUtils.create(null).apply {
                put("page_name", "study")
                put("content", "photo")
            }
            com.ss.android.common.b.a_2.a("click", map)
        }
    }

    /**
     * Used for the logged-out state (showLogin true) and for an empty course list (false). It
     * clears ab2's text, which bindUserInfo fills again later.
     */
    private fun showErrorPage(showLogin: Boolean) {
        v6?.setVisibility(View.VISIBLE)
        ab5?.setVisibility(View.VISIBLE)
        ab2?.setText("")
        qs.setVisibility(View.GONE)
        x0?.setVisibility(View.INVISIBLE)
        aa3?.setVisibility(View.INVISIBLE)
        a_9?.setVisibility(View.INVISIBLE)
        v9?.setVisibility(View.INVISIBLE)
        tz?.setVisibility(View.INVISIBLE)
        a_q?.setVisibility(View.INVISIBLE)
        aa_?.setVisibility(View.INVISIBLE)
        // The same vertical centring as loadData, this time applied to v6.
        var marginTop =
            (ScreenUtils.ImageSizeReader.getScreenHeight() - DimenUtils.dp2px(600)) / 2
        var containerLayoutParam = v6.layoutParams
        (containerLayoutParam as LinearLayout.LayoutParams).topMargin = marginTop
        v6.layoutParams = containerLayoutParam
        // On the login path, the button calls login with this fragment's context and "study"; if
        // userApi is null, the tap does nothing.
        if (showLogin) {
            a_m.text = "登录发现更多精彩，快点击登录吧"
            abz.setVisibility(View.VISIBLE)
            abz.setOnClickListener(object: DebouncedClickListener() {
                override fun onDebounceClick(v: View?) {
                    val userApi = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)
                    userApi?.let {
                        it.login(this@HomeFragment.context, "study", true)
                    }
                }
            })
        } else {
            abz.setVisibility(View.INVISIBLE)
            a_m.text = "暂时没有可以学习的课程哦～"
        }
        // 清空课表
        if (lessonView != null && v_.indexOfChild(lessonView) != -1) {
            // With lessonView null, the next loadData shows and centres qs again, and bindLessons
            // builds a new schedule view.
            v_.removeView(lessonView)
            lessonView = null
        }
    }

    private fun hideErrorPage() {
        v6?.setVisibility(View.GONE)
        ab5?.setVisibility(View.GONE)
        x0?.setVisibility(View.VISIBLE)
        v9?.setVisibility(View.VISIBLE)
        tz?.setVisibility(View.VISIBLE)
        a_q?.setVisibility(View.VISIBLE)
        aa_?.setVisibility(View.VISIBLE)
    }

    /**
     * Needs an attached context, because each context!! throws otherwise; it is called from
     * onResume and from showLessons.
     */
    private fun updateScheduleButton() {
        val scheduleButtonRight: Drawable
        if(presenter.isScheduleHighlighted()) {
            v9.background = ContextCompat.getDrawable(context!!, R.drawable.ee)
            a_p.setTextColor(ContextCompat.getColor(context!!, R.color.b0))
            scheduleButtonRight = ContextCompat.getDrawable(context!!, R.drawable.u_)!!
            s2.setVisibility(View.VISIBLE)
            // Only the highlighted state starts the timer; the other state hides s2 but leaves any
            // running timer to run out on its own.
            startIconAnimation(s2)
        } else {
            v9.background = ContextCompat.getDrawable(context!!, R.color.d)
            a_p.setTextColor(ContextCompat.getColor(context!!, R.color.a5))
            scheduleButtonRight = ContextCompat.getDrawable(context!!, R.drawable.uf)!!
            s2.setVisibility(View.GONE)
        }
        // setCompoundDrawables uses the drawable's current bounds, so without these bounds the
        // right-hand icon would be drawn at zero size.
        scheduleButtonRight.setBounds(0, 0, scheduleButtonRight.minimumWidth,
            scheduleButtonRight.minimumHeight)
        a_p.setCompoundDrawables(null, null, scheduleButtonRight, null)
    }

    override fun onUserLogin(user: UserEntity?) {
        loadData(true)
    }

    override fun onUserLogout(user: UserEntity?) {
        loadData(true)
    }

    override fun onAccountRefreshed(user: UserEntity?) {
        bindUserInfo()
    }

    /**
     * Every CourseStateEvent delivered here starts a reload with background set to true.
     */
    @Subscriber
    private fun onRefresh(event: CourseStateEvent) {
        loadData(true)
    }

    /**
     * Returns early when userApi or its loginUser is null, so the header views keep their current
     * content.
     */
    private fun bindUserInfo() {
        val userApi = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)
        if (userApi?.loginUser == null) {
            return
        }
        val user = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.loginUser as UserEntity
        ab2?.let {
            val fullName = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.loginUserName ?: ""
            it.setText(fullName)
        }

        // A gender of 1 gives tz the image r6, and any other value gives r3. Separately, a gender
        // of 2 picks un as the default avatar and any other value picks um, so a gender of 0 gets
        // r3 and um.
        if (user.gender == 1) {
            tz?.setImageResource(R.drawable.r6)
        } else {
            tz?.setImageResource(R.drawable.r3)
        }
        // A null or blank gradeString falls back to the fixed grade text.
        if (user.gradeString.isNullOrBlank()) {
            a_q?.setText("三年级")
        } else {
            a_q?.setText(user?.gradeString)
        }
        val defaultHeaderResId = if (user!!.gender == 2)  R.drawable.un else R.drawable.um
        aa_?.setText(presenter.getUserSubtitle())

        // Uses 10f for all four corners. A null avatar becomes an empty string, and
        // defaultHeaderResId fills both of the trailing resource slots.
        ImageLoaderUtils.loadRoundImageLTRB(
            tx,
            com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.loginUserAvatar ?: "",
            10f,
            10f,
            10f,
            10f,
            defaultHeaderResId,
            defaultHeaderResId
        )
    }

    private fun showLoadError() {
        a5b?.setVisibility(View.GONE)
        qs.setVisibility(View.GONE)
        // On retry, py switches to loading and the data reloads in the background; returning true
        // marks the message as handled.
        py.showError(Handler.Callback {
            py.showLoading()
            loadData(true)
            true
        }, context?.getString(R.string.ha))
        // Set here so that hideLoadError turns the dark status bar off only when this method
        // turned it on.
        errorShown = true
        ImmersiveUtils.setStatusBarDarkMode(activity?.window, true)
    }

    private fun hideLoadError() {
        a5b?.setVisibility(View.VISIBLE)
        py.dismiss()
        qs.setVisibility(View.GONE)
        if (errorShown) {
            ImmersiveUtils.setStatusBarDarkMode(activity?.window, false)
            errorShown = false
        }
    }

    override fun showNewCoursePopup(tips: CommonPopup) {
        // A popupType of 0 is ignored and leaves zi as it is. The TipsPopupView is created once
        // and then reused; each call only rebinds it.
        if (tips.popupType == 0) {
            return
        }
        zi.setVisibility(View.VISIBLE)
        if (tipsView == null) {
            zi.removeAllViews()
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tipsView = TipsPopupView(context!!)
            zi.addView(tipsView, params)
        }
        // Dismiss hides the container through hideNewCoursePopup; confirm only calls
        // presenter.onPopupConfirm and does not hide anything here.
        tipsView!!.bind(tips, object: TipsPopupListener {
            override fun onDismiss() {
                hideNewCoursePopup()
            }

            override fun onConfirm() {
                presenter.onPopupConfirm()
            }
        })
    }

    override fun hideNewCoursePopup() {
        if (zi?.getVisibility() != View.GONE) {
            zi?.setVisibility(View.GONE)
        }
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        // Every time the tab is shown again, a popup left open is hidden.
        hideNewCoursePopup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its ticks no longer call playAnimation after destroy.
        stopIconAnimation()
    }

    private fun startIconAnimation(lottieView: LottieAnimationView) {
        stopIconAnimation()
        var lastMillis: Long = 0
        // Ticks about every 3 s over 9 s. The first tick plays because lastMillis is 0. After
        // that, a tick plays only if more than 1000 ms have passed since the last play; for
        // example, about 9000 followed by about 6000 gives a gap of 3000, which is more than 1000.
        animationTimer = object: CountDownTimer(9000L, 3000L) {
            override fun onFinish() {
                // Clears the field when the countdown ends.
                stopIconAnimation()
            }

            // 倒计时期间每隔一段时间播放一次图标动画
            override fun onTick(millisUntilFinished: Long) {
                if (lastMillis - millisUntilFinished > 1000 || lastMillis == 0L) {
                    lastMillis = millisUntilFinished
                    lottieView.playAnimation()
                }
            }

        }
        animationTimer?.start()
    }

    private fun stopIconAnimation() {
        // Does nothing when no timer is held.
        animationTimer?.cancel()
        animationTimer = null
    }
}
