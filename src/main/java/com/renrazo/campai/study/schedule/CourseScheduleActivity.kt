/*
 * Shows a course package's lesson schedule as a list, or an error or empty message when there is
 * nothing to list. The activity asks its CourseSchedulePresenter for the schedule, and the
 * presenter's results come back through the ScheduleView overrides showSchedule and
 * showEmptySchedule. Those overrides switch between the list and exceptionLayout and fill the
 * toolbar. The schema taken from the package button is held until the right toolbar action is
 * tapped. A message-bus subscription reloads the schedule when a CourseStateEvent arrives, and it
 * lasts from initData until onDestroy.
 */
package com.renrazo.campai.study.schedule

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.TypefaceCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.router.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.apm.slardar.FpsMonitor
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.model.nano.Button
import com.renrazo.campai.model.nano.RespOfLessonSchedule
import com.renrazo.campai.study.schedule.adapter.CourseAdapter
import com.renrazo.campai.study.schedule.adapter.CourseItemDecoration
import com.renrazo.campai.study.schedule.guide.CourseScheduleDialog
import com.renrazo.campai.study.schedule.guide.GuideStateHelper
import com.renrazo.campai.xspace.AppContext
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.campai.xspace.event.CourseStateEvent
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.doraemon.utility.JsonUtils
import com.renrazo.doraemon.utility.SharedPrefs
import com.ss.android.common.b.a_2
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import kotlinx.android.synthetic.main.it.*

class CourseScheduleActivity : BaseActivity<CourseSchedulePresenter>(), ScheduleView {

    // Holds the Robust patch hook that every guarded method below passes to PatchProxy.proxy. When
    // a patch reports the call as supported, the method returns early and skips its own body.
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Set from the package button in showSchedule or showEmptySchedule, and read when the right
    // toolbar action is tapped. It stays null until one of those callbacks runs, so tapping before
    // then does nothing.
    private var schema: String? = null

    // Kept so onStop can dismiss the guide dialog if it is still showing.
    private var scheduleDialog: CourseScheduleDialog? = null

    // The same decoration instance is added to the list once in initData, then given the head tip
    // on each showSchedule call.
    private val itemDecoration: CourseItemDecoration = CourseItemDecoration()

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20235).isSupported) {
            return
        }
        rvCourseList.layoutManager = LinearLayoutManager(this)
        rvCourseList.addItemDecoration(itemDecoration)
        // Attaches FPS monitoring to the list under a fixed scene name.
        rvCourseList?.let { FpsMonitor.attach(it, "fps_scene_course_schedule") }
        // Builds a typeface from a font resource and applies it to toolbar child 4. If
        // activityContext is null, the chain stops and the font is left unchanged.
        activityContext?.let { context ->
            TypefaceCompat.createFromResourcesFontFile(
                    context,
                    context.resources,
                    R.font.b,
                    "",
                    0
            )
        }?.let { customFont ->
            clTitleBar.getChildView(4)?.typeface = customFont
        }

        clTitleBar.setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onToolbarActionClick(action: Int) {
                if (PatchProxy.proxy(arrayOf(action), this, changeQuickRedirect, false, 20228).isSupported) {
                    return
                }
                when (action) {
                    // Action 4 closes the activity.
                    4 -> finish()
                    CommonToolbarLayout.ToolbarAlignType.RIGHT -> {
                        val schema = schema
                        // The tap is ignored until a schedule response has supplied a schema. When
                        // there is one, a "click" event is logged before the schema is passed on.
                        if (schema != null) {
                            logMissingLessonClick("click")
                            i.a(this@CourseScheduleActivity, schema).a()
                        }
                    }
                }
            }
        })
        // Paired with the unregister call in onDestroy. Without that call, the bus would keep
        // delivering events to a destroyed activity.
        BusProvider.register(this)
    }

    @Subscriber
    private fun onRefresh(courseStateEvent: CourseStateEvent) {
        if (PatchProxy.proxy(arrayOf(courseStateEvent), this, changeQuickRedirect, false, 20248).isSupported) {
            return
        }
        loadSchedule()
    }

    override fun initListeners() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20236).isSupported) {
            return
        }
        // Starts the first schedule load.
        loadSchedule()
    }

    private fun loadSchedule() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20238).isSupported) {
            return
        }
        // Shows the loading or exception layout and then asks the presenter to fetch. showSchedule
        // and showEmptySchedule each call hide() on it again.
        exceptionLayout.show()
        (presenter as CourseSchedulePresenter).fetchSchedule()
    }

    // Swaps the list out for exceptionLayout. It is used both for the initial window state and for
    // the empty-schedule case.
    private fun showException() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20233).isSupported) {
            return
        }
        rvCourseList.visibility = View.GONE
        exceptionLayout.visibility = View.VISIBLE
    }

    override fun createPresenter(context: Context): CourseSchedulePresenter {
        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 20246)
        return if (result.isSupported) {
            result.result as CourseSchedulePresenter
        } else {
            // Used unless a patch supplies the presenter.
            CourseSchedulePresenter(context)
        }
    }

    override fun showSchedule(
            result: RespOfLessonSchedule,
            curlesson: Int
    ) {
        if (PatchProxy.proxy(arrayOf(result, curlesson), this, changeQuickRedirect, false, 20237).isSupported) {
            return
        }
        exceptionLayout.hide()
        // Stores the button's schema, which may be null, so that a later toolbar tap can use it.
        schema = result.packageButton?.schema
        clTitleBar.setTitle(result.coursePackage?.packageName)
        bindPackageButton(result.packageButton)
        rvCourseList.visibility = View.VISIBLE
        exceptionLayout.visibility = View.GONE
        itemDecoration.setHeadTip(result.headTip)
        result.apply {
            // The third argument tells the adapter whether the presenter reports any scheduled
            // lessons (scheduleCount not zero).
            rvCourseList.adapter =
                    CourseAdapter(coursePackage?.units?.asList(), headTip, (presenter as CourseSchedulePresenter).scheduleCount != 0)
        }
        val sharedPrefs = SharedPrefs.getInstance(AppContext.getApplication(), "sp_name_study")
        // The first time this runs, the flag is false, so the list scrolls to curlesson + 1 (for
        // example, curlesson -1 scrolls to 0). On later runs, a negative curlesson scrolls to
        // position 1. Any curlesson of 0 or more always scrolls to curlesson + 1, so 3 scrolls to
        // 4.
        if (sharedPrefs.getBoolean("has_show_study_course", false) && curlesson < 0) {
            rvCourseList.scrollToPosition(1)
        } else {
            rvCourseList.scrollToPosition(curlesson + 1)
        }
        // The flag is written after scrolling, so only the first showSchedule ever sees it as
        // false.
        sharedPrefs.putBoolean("has_show_study_course", true)
    }

    override fun showEmptySchedule(schedule: RespOfLessonSchedule?) {
        if (PatchProxy.proxy(arrayOf(schedule), this, changeQuickRedirect, false, 20247).isSupported) {
            return
        }
        // The schema is kept even with an empty schedule, so the right toolbar action still works.
        schema = schedule?.packageButton?.schema
        // Only the text is set here; bindPackageButton's styling, logging and guide are not
        // applied on this path.
        clTitleBar.getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT).apply {
            text = schedule?.packageButton?.text ?: ""
        }
        showException()
        exceptionLayout.hide()
        // Picks the message from scheduleCount: one text when no lessons were scheduled at all,
        // the other when lessons exist but none are listed.
        exceptionLayout.setErrorMessage((if ((presenter as CourseSchedulePresenter).scheduleCount == 0) {
            "尚未排课，请前往首页约课"
        } else {
            "你已经补完全部课程啦！"
        }), "", resources.getDrawable(R.drawable.qi))
    }

    override fun initWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20242).isSupported) {
            return
        }
        // The page opens in the exception state until a load result arrives.
        showException()
        exceptionLayout.hide()
        // The retry callback reloads the schedule and returns true to report that the message was
        // handled.
        exceptionLayout.setRetryListener(object : Handler.Callback {

            override fun handleMessage(message: Message): Boolean {
                val result = PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 20229)
                return if (result.isSupported) {
                    result.result as Boolean
                } else {
                    loadSchedule()
                    true
                }
            }
        }, "出错啦")
    }

    private fun bindPackageButton(button: Button?) {
        if (PatchProxy.proxy(arrayOf(button), this, changeQuickRedirect, false, 20241).isSupported) {
            return
        }
        val tv = clTitleBar.getChildView(CommonToolbarLayout.ToolbarAlignType.RIGHT)
        // A null button or blank text hides the toolbar button and returns. In that case nothing
        // is logged and no guide is shown.
        if (button?.text.isNullOrBlank()) {
            tv.visibility = View.GONE
            return
        }
        tv.gravity = Gravity.CENTER
        tv.setPadding(DimenUtils.dp2px(10), 0, DimenUtils.dp2px(10), 0)
        tv.textSize = 12f
        tv.text = button?.text ?: ""
        // Uses activityContext!!, which throws if the context is null.
        tv.setTextColor(ContextCompat.getColor(activityContext!!, R.color.av))
        tv.visibility = View.VISIBLE
        tv.background = ContextCompat.getDrawable(activityContext, R.drawable.ee)
        val drawable = ContextCompat.getDrawable(activityContext!!, R.drawable.ua)!!
        drawable.setBounds(0, 0, DimenUtils.dp2px(20), DimenUtils.dp2px(20))
        tv.setCompoundDrawables(drawable, null, null, null)
        activityContext?.let { context ->
            TypefaceCompat.createFromResourcesFontFile(
                    context,
                    context.resources,
                    R.font.d,
                    "",
                    0
            )
        }?.let { customFont ->
            tv.typeface = customFont
        }
        // The button's height and right margin are set through its ConstraintLayout params, which
        // must be reassigned for the change to take effect.
        val layoutParams = (tv.layoutParams as ConstraintLayout.LayoutParams)
        layoutParams.height = DimenUtils.dp2px(28)
        layoutParams.rightMargin = DimenUtils.dp2px(20)
        tv.layoutParams = layoutParams
        // Logs a "show" event each time a non-blank button is bound, which happens on every
        // showSchedule call.
        logMissingLessonClick("show")
        showGuideDialog(tv)
    }

    private fun showGuideDialog(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 20249).isSupported) {
            return
        }

        // Marks the guide as shown before it is displayed, so a later bind will not queue a second
        // dialog even if the first has not appeared yet.
        if (!GuideStateHelper.shouldShowGuide()) {
            return
        }
        GuideStateHelper.markGuideShown()

        // Posting to the view defers creating the dialog until the view's queue runs, after the
        // button's new size and margins have been set. bindAnchor then ties the dialog to that
        // button.
        view.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20230).isSupported) {
                    return
                }
                scheduleDialog =
                        CourseScheduleDialog(
                                activityContext
                        )
                scheduleDialog?.bindAnchor(view)
                scheduleDialog?.show()
            }
        })
    }

    private fun logMissingLessonClick(event: String) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 20244).isSupported) {
            return
        }

        // Builds the log payload with the page, the content and the presenter's course package id
        // as a string, then hands the event name and the object to a_2.a.
        JsonUtils.newJsonObject(null).apply {
            put("page_name", "schedule_page")
            put("content", "missing_lesson_button")
            put("course_pack_id", (presenter as CourseSchedulePresenter).coursePackId.toString())
            a_2.a(event, this)
        }
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20231).isSupported) {
            return
        }
        super.onStop()
        // Dismisses the guide dialog only if it is showing, so it does not outlive the visible
        // activity.
        scheduleDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20243).isSupported) {
            return
        }
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun getContentViewLayoutId() = R.layout.rz_course_schedule

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override wraps its super call in start and end ActivityAgent traces.
        ActivityAgent.onTrace("com.renrazo.campai.study.schedule.CourseScheduleActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.renrazo.campai.study.schedule.CourseScheduleActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.campai.study.schedule.CourseScheduleActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.campai.study.schedule.CourseScheduleActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.campai.study.schedule.CourseScheduleActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.campai.study.schedule.CourseScheduleActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.campai.study.schedule.CourseScheduleActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.renrazo.campai.study.schedule.CourseScheduleActivity", "onWindowFocusChanged", false)
    }

}
