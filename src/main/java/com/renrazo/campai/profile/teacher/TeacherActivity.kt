/*
 * Builds the "my teachers" screen. On start it puts the exception view into loading and asks a
 * TeacherPresenter to fetch teachers, and showTeachers receives the result. A usable response
 * hides the exception view and appends one row per teacher to the list container, picking the row
 * type from each teacher's addedStatus. Any other outcome shows an error view whose retry runs the
 * same load again. The toolbar close action logs an event and finishes the activity.
 */
package com.renrazo.campai.profile.teacher

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.NoneWxTeacher
import com.renrazo.campai.model.nano.RespOfMyWxTeachers
import com.renrazo.campai.model.nano.WxTeacher
import com.renrazo.campai.profile.view.AddedTeacherItemView
import com.renrazo.campai.profile.view.WxTeacherItemView
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.campai.xspace.common.EventTracker
import com.renrazo.doraemon.utility.DimenUtils

class TeacherActivity : BaseActivity<MvpPresenter<*>>(), TeacherView {

    /**
     * Created on first use by findViewCached and filled only there; it maps a view id to the view
     * found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * initWindow casts presenter to TeacherPresenter, which matches the type built here through
     * buildPresenter.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return buildPresenter(context)
    }

    override fun getContentViewLayoutId2(): Int {
        return R.layout.hw
    }

    fun buildPresenter(context: Context): TeacherPresenter {
        return TeacherPresenter(context)
    }

    override fun useLightStatusIcons(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        findViewById<CommonToolbarLayout>(R.id.lk).setTitle("我的老师")
        findViewById<CommonToolbarLayout>(R.id.lk).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(type: Int) {
                // Every other toolbar action type is ignored.
                if (type == 4) {//点击关闭按钮
                    EventTracker.Companion.onEvent("mine_teacher", "exit")
                    finish()
                }
            }
        })
    }

    override fun initListeners() {
        initWindow()
    }

    /**
     * This runs at startup and again as the error retry, so each call resets the exception view to
     * loading before fetching.
     */
    private fun initWindow() {
        findViewById<ExceptionView>(R.id.py).showLoading()
        (presenter as TeacherPresenter).fetchTeachers()
    }

    /**
     * Success needs isSuccess, a non-null response and errNo 0; for example, isSuccess true with
     * errNo 1 still takes the error branch.
     */
    override fun showTeachers(teachers: RespOfMyWxTeachers?, isSuccess: Boolean) {
        findViewById<ExceptionView>(R.id.py).dismissLoading()
        if (isSuccess && teachers != null && teachers.errNo == 0) {
            findViewById<ExceptionView>(R.id.py).visibility = View.GONE
            renderTeachers(teachers)
        } else {
            // The exception view becomes visible again and the list is hidden, so the error
            // replaces any content.
            showLoadingState()
            // The retry callback reruns initWindow and returns true to mark the callback as
            // handled.
            findViewById<ExceptionView>(R.id.py).showError(Handler.Callback {
                initWindow()
                true
            }, activityContext?.getString(R.string.ha))
        }
    }

    private fun renderTeachers(teachers: RespOfMyWxTeachers) {
        findViewById<ExceptionView>(R.id.py).visibility = View.GONE
        findViewById<ScrollView>(R.id.a6p).visibility = View.VISIBLE
        // A blank full-width view of height DimenUtils.dp2px(30) goes into the container first as
        // top spacing, ahead of any rows.
        val layoutParams_toFix = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(30))
        val view = View(activityContext)
        findViewById<LinearLayout>(R.id.v5).addView(view,
                layoutParams_toFix)

        // With no teachers, a single placeholder row from noneTeacher is added; if that is null
        // too, only the spacer remains.
        if (teachers.wxTeachers == null || teachers.wxTeachers.isEmpty()) {
            if (teachers.noneTeacher != null)
                addNoneTeacherView(teachers.noneTeacher)
        } else {
            for (teacher in teachers.wxTeachers) {
                com.ss.android.agilelogger.a_2.a("TeacherActivity", " teacher.addedStatus: " + teacher.addedStatus)
                // addedStatus 2 gets an AddedTeacherItemView and any other value gets a
                // WxTeacherItemView, appended in list order.
                if (teacher.addedStatus == 2) {
                    addAddedTeacherView(teacher)
                } else {
                    addTeacherView(teacher)
                }
            }
        }
    }

    /**
     * This only switches visibility and starts no load; the error branch of showTeachers calls it
     * before showError.
     */
    private fun showLoadingState() {
        findViewById<ExceptionView>(R.id.py).visibility = View.VISIBLE
        findViewById<ScrollView>(R.id.a6p).visibility = View.GONE
    }

    /**
     * Each add method appends one full-width, wrap-content row to the container and binds its data
     * after adding it.
     */
    private fun addTeacherView(teacher: WxTeacher) {
        val layoutParams_toFix = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val teacherView = WxTeacherItemView(activityContext)
        findViewById<LinearLayout>(R.id.v5).addView(teacherView,
                layoutParams_toFix)
        teacherView.bind(teacher)
    }

    /**
     * This reuses WxTeacherItemView but binds the NoneWxTeacher placeholder instead of a
     * WxTeacher.
     */
    private fun addNoneTeacherView(iteacher: NoneWxTeacher) {
        val layoutParams_toFix = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val teacherView = WxTeacherItemView(activityContext)
        findViewById<LinearLayout>(R.id.v5).addView(teacherView,
                layoutParams_toFix)
        teacherView.bind(iteacher)
    }

    private fun addAddedTeacherView(teacher: WxTeacher) {
        val layoutParams_toFix = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val teacherView = AddedTeacherItemView(activityContext)
        findViewById<LinearLayout>(R.id.v5).addView(teacherView,
                layoutParams_toFix)
        teacherView.bind(teacher)
    }

    /**
     * findViewById runs only on a cache miss; a null result is stored, but it counts as a miss, so
     * that id is looked up again on each call.
     */
    fun findViewCached(id: Int): View? {

        if (null == viewCache) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!!.get(id)

        if (null == view) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }

        return view
    }

    companion object Companion
}
