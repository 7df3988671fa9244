/*
 * Renders one scheduled lesson as a clickable card. bindLesson fills in the cover, title, time
 * range, stars and divider from a UserScheduleLesson. It then calls resetStateViews and shows only
 * the views for the lesson's state, so a reused card keeps nothing from an earlier bind. Finally
 * it installs a debounced click handler that logs an analytics event. The handler then either
 * opens the lesson's route or, for a locked lesson, shows a toast.
 */
package com.renrazo.campai.study.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.router.Router
import com.renrazo.campai.R
import com.renrazo.campai.guix.time.TimeFormatUtils
import com.renrazo.campai.guix.widget.CommonGradientButton
import com.renrazo.campai.guix.widget.CommonStarAwardView
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.UserScheduleLesson
import com.renrazo.doraemon.app.AppContextHolder
import com.renrazo.doraemon.utility.JsonUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.toast.ToastUtils
import com.ss.android.common.applog.AppLogger

class CourseDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.iu, this, true)
    }

    /**
     * This line must stay below the init block, since initializers run in declaration order and
     * R.id.aaj exists only after inflation. It keeps the layout's own colours so that
     * resetStateViews can undo the colour set by state 4.
     */
    private val defaultStatusColors = findViewById<TextView>(R.id.aaj).textColors

    /**
     * Safe to call again on the same view: each call resets the state views and replaces the click
     * listener. unitNum and lessonStatus are sent only to analytics, hideLine controls R.id.a_y,
     * and shouldTrack turns on a second click event.
     */
    fun bindLesson(info: UserScheduleLesson, unitNum: String, hideLine: Boolean, shouldTrack: Boolean) {
        var ivCover = findViewById<EZImageView>(R.id.sz)
        // Falls back to an empty URL when lessonMeta or coverImg is null.
        var coverImgUrl = info.lessonMeta?.coverImg?.imageUrl ?: ""
        ImageLoaderUtils.loadRoundImageLTRB(ivCover, coverImgUrl, 10f, 10f, 10f, 10f)

        var tvCourseName = findViewById<TextView>(R.id.a_d)
        var title = info.lessonMeta?.title ?: ""
        tvCourseName.text = title

        var tvCourseTime = findViewById<TextView>(R.id.a_e)
        // Builds date, space, start time, dash, end time, all taken from startTime and endTime
        // through TimeFormatUtils.
        tvCourseTime.text = TimeFormatUtils.formatDate(info.startTime) + " " + TimeFormatUtils.formatTime(info.startTime) + "-" + TimeFormatUtils.formatTime(info.endTime)

        var starView = findViewById<CommonStarAwardView>(R.id.a44)
        starView.setStars(info.gradeLevel)

        if (hideLine) {
            findViewById<TextView>(R.id.a_y).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.a_y).visibility = View.VISIBLE
        }

        // Must run before the when block so that only the current state's views end up visible. A
        // state outside 0 to 4 leaves every state view hidden and lessonStatus empty.
        resetStateViews()
        // The click closure captures this value, so the logged status is the one from bind time.
        var lessonStatus = ""
        // lesson states: 0 complete, 1 locked, 2 in progress, 3 missed, 4 newly unlocked
        when (info.lessonState) {
            0 -> {
                findViewById<ImageView>(R.id.sx).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.sq).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.sq).setImageResource(R.drawable.uh)
                lessonStatus = "complete"
            }
            4 -> {
                findViewById<ImageView>(R.id.sq).visibility = View.VISIBLE
                findViewById<TextView>(R.id.aaj).visibility = View.VISIBLE
                findViewById<TextView>(R.id.aaj).setTextColor(resources.getColor(R.color.av))
                findViewById<TextView>(R.id.aaj).text = "新课程"
                findViewById<ImageView>(R.id.sq).setImageResource(R.drawable.ud)
                // Only state 4 changes the background and the status text colour, and
                // resetStateViews restores both.
                setBackground(resources.getDrawable(R.drawable.er))
                lessonStatus = "unlock"
            }
            1 -> {
                findViewById<ImageView>(R.id.t9).visibility = View.VISIBLE
                findViewById<TextView>(R.id.aaj).visibility = View.VISIBLE
                findViewById<TextView>(R.id.aaj).text = "待解锁"
                lessonStatus = "lock"
            }
            2 -> {
                findViewById<ImageView>(R.id.sq).visibility = View.VISIBLE
                findViewById<TextView>(R.id.aaj).visibility = View.VISIBLE
                findViewById<TextView>(R.id.aaj).text = "进行中"
                findViewById<ImageView>(R.id.sq).setImageResource(R.drawable.uh)
                lessonStatus = "studying"
            }
            3 -> {
                findViewById<CommonGradientButton>(R.id.gw).visibility = View.VISIBLE
                lessonStatus = "catch_up"
            }
        }

        setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                var clickJson = JsonUtils.create(null)
                clickJson.put("page_name", "schedule_page")
                clickJson.put("content", "lesson_list")
                clickJson.put("unit", unitNum)
                clickJson.put("lesson_status", lessonStatus)
                AppLogger.onEvent("click", clickJson)

                // Only the locked state shows the toast. Every other state, including unknown
                // ones, opens lessonSchema.
                if (info.lessonState != 1) {
                    if (shouldTrack) {
                        // For example, state 3 sends "go_missing_lesson" and state 2 sends
                        // "learning". States 0, 4 and unknown ones still log an event, with empty
                        // content.
                        var method = ""
                        if (info?.lessonState == 3) {
                            method = "go_missing_lesson"
                        } else if (info?.lessonState == 2) {
                            method = "learning"
                        }
                        var scheduleJson = JsonUtils.create(null)
                        scheduleJson.put("page_name", "schedule_page")
                        scheduleJson.put("content", method)
                        AppLogger.onEvent("click", scheduleJson)
                    }
                    Router.buildRoute(AppContextHolder.getAppContext(), info.lessonSchema).open()
                } else {
                    ToastUtils.show(context, "等上课时间再来吧")
                }
            }
        })
    }

    /**
     * Hides the state button, the icons and the status text, then restores the default text colour
     * and background.
     */
    private fun resetStateViews() {
        findViewById<CommonGradientButton>(R.id.gw).visibility = View.GONE
        findViewById<ImageView>(R.id.sq).visibility = View.GONE
        findViewById<ImageView>(R.id.sx).visibility = View.GONE
        findViewById<ImageView>(R.id.t9).visibility = View.GONE
        findViewById<TextView>(R.id.aaj).visibility = View.GONE
        findViewById<TextView>(R.id.aaj).setTextColor(defaultStatusColors)
        setBackground(resources.getDrawable(R.drawable.ey))
    }
}
