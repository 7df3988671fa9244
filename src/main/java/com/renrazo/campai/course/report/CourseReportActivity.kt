/*
 * Shows a lesson report inside a flipping book view, in a normal form with stars and study
 * statistics or a prepare form with teacher tips. Setup starts with initWindow, which shows a
 * loading state. initData then puts the inflated page into the BookFlipView. The presenter later
 * calls showNormalReport, showPrepareReport or showLoadError, and each first hides the exception
 * view; the two report paths also schedule the book to flip open. Each method first asks
 * PatchProxy with the shared changeQuickRedirect, and when the result reports isSupported the body
 * is skipped or the proxy's result is returned instead.
 */
package com.renrazo.campai.course.report

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.news.common.service.manager.a
import com.bytedance.router.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import com.renrazo.campai.api.account.AccountApi
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.doraemon.utility.CustomTypefaceSpan
import com.renrazo.campai.guix.FontLoader
import com.renrazo.campai.guix.shape.ShapeButton
import com.renrazo.campai.guix.studentidcard.BookFlipView
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.Button
import com.renrazo.campai.model.nano.IntroLessonTips
import com.renrazo.campai.model.nano.StudyStatistics
import com.renrazo.campai.model.nano.TeacherComment
import com.renrazo.campai.xspace.common.BaseActivity
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

/**
 * Every cast of presenter to CourseReportPresenter relies on createPresenter having built one
 * through newPresenter.
 */
class CourseReportActivity : BaseActivity<MvpPresenter<*>>(), ReportView {

    /**
     * Delegates to newPresenter so the presenter is built in one place that the proxy check can
     * intercept.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return newPresenter(context)
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15176).isSupported) return
        super.initData()

        // The page is inflated without a parent and handed to the BookFlipView; flipBookDelayed
        // later opens that same view.
        val view: View = View.inflate(activityContext, R.layout.ev, null)
        findViewById<BookFlipView?>(R.id.f1)?.setContentView(view)

    }

    override fun initListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15177).isSupported) return
        super.initListeners()
        // the left action is the toolbar's back action
        findViewById<CommonToolbarLayout?>(R.id.a2r)?.getActionView(CommonToolbarLayout.ToolbarAlignType.LEFT)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.r1, 0, 0, 0)

        // Only the LEFT action is handled; any other action id is ignored.
        findViewById<CommonToolbarLayout?>(R.id.a2r)?.setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(action: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(action), this, changeQuickRedirect, false, 15167).isSupported) return
                if (action == CommonToolbarLayout.ToolbarAlignType.LEFT) {
                    // The left action finishes the screen and then tracks the same event as the system
                    // back key.
                    this@CourseReportActivity.finish()
                    (presenter as CourseReportPresenter).trackEvent("back_home")
                }
            }
        })

        // Status bar styling is set after the listener, and all three toolbar calls are skipped
        // when the toolbar id is absent.
        findViewById<CommonToolbarLayout?>(R.id.a2r)?.setIsLightStatusBar(false)

    }

    /**
     * Returns the proxy's result when supported, otherwise a fresh CourseReportPresenter for the
     * given context.
     */
    fun newPresenter(context: Context): CourseReportPresenter {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 15186)
        if (result.isSupported) {
            return result.result as CourseReportPresenter
        }
        return CourseReportPresenter(context)
    }

    /**
     * Fills the normal report panel and hides the prepare panel, so only one of the two layouts is
     * visible at a time.
     */
    override fun showNormalReport(statType: Int, starCount: Int, lessonTitle: String, statistics: StudyStatistics, comment: TeacherComment?, button: Button) {
        if (PatchProxy.proxy(arrayOf<Any?>(statType, starCount, lessonTitle, statistics, comment, button), this, changeQuickRedirect, false, 15185).isSupported) return

        hideException()

        // The flip runs one second later, after the content below has been bound.
        flipBookDelayed()

        findViewById<RelativeLayout>(R.id.zl).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.a1i).visibility = View.GONE

        // Stars are only made visible, never hidden. A count of 2 shows the first two images,
        // while 0 or any value above 3 turns none on.
        when (starCount) {
            1 -> {
                findViewById<ImageView>(R.id.to).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<ImageView>(R.id.to).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.tp).visibility = View.VISIBLE
            }
            3 -> {
                findViewById<ImageView>(R.id.to).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.tp).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.tq).visibility = View.VISIBLE
            }
        }

        // The avatar comes from an AccountApi obtained through a.a. If that lookup or the avatar
        // is null, an empty URL is passed, with a corner radius of 12.
        findViewById<EZImageView?>(R.id.ty).apply {
            ImageLoaderUtils.loadRoundImage(this, a.a(AccountApi::class)?.getLoginUserAvatar()
                    ?: "", 12f)
        }

        findViewById<TextView>(R.id.a_g).apply {
            text = lessonTitle
        }


        // statType 1 shows correctRate with a percent unit, and 0 shows oralPracticeCnt with a
        // count unit. Any other value leaves all three text views as they were.
        if (statType == 1) {
            findViewById<TextView>(R.id.sl).apply {
                text = "正确率"
            }

            findViewById<TextView>(R.id.si).apply {
                text = statistics.correctRate.toString()
            }

            findViewById<TextView>(R.id.sm).apply {
                text = "%"
            }
        } else if (statType == 0) {
            findViewById<TextView>(R.id.sl).apply {
                text = "开口次数"
            }
            findViewById<TextView>(R.id.si).apply {
                text = statistics.oralPracticeCnt.toString()
            }

            findViewById<TextView>(R.id.sm).apply {
                text = "次"
            }
        }

        // studyDuration is divided by 60 and rounded up: 61 gives 2, 120 gives 2, and 0 gives 0.
        findViewById<TextView>(R.id.a_k).apply {
            text = Math.ceil(statistics.studyDuration / 60.toDouble()).toInt().toString()
        }

        findViewById<TextView>(R.id.a__).apply {
            text = statistics.rewardCoins.toString()
        }

        // A null comment or any missing link down to imageUrl yields an empty URL, and the title
        // and text views below fall back to empty strings the same way.
        findViewById<EZImageView?>(R.id.tc).apply {
            ImageLoaderUtils.loadRoundImage(this,comment?.teacherInfo?.teacherAvatar?.imageUrl?:"",12f)
        }

        findViewById<TextView>(R.id.aas).apply {
            text = comment?.title ?: ""
        }
        findViewById<TextView>(R.id.aar).apply {
            text = comment?.teacherComments ?: ""
        }

        // false marks this as the normal report, so a click on the button also tracks an event and
        // finishes the screen.
        bindNextButton(false, button)
    }

    private fun flipBookDelayed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15178).isSupported) return
        // Each call posts a new runnable on mainHandler. Calling both show methods therefore posts
        // two flips.
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15166).isSupported) return
                findViewById<BookFlipView>(R.id.f1).flipOpen()
            }
        }, 1000L)
    }

    /**
     * A blank schema makes the button inert apart from its debounce. A null button text is shown
     * as empty.
     */
    private fun bindNextButton(isPrepare: Boolean, button: Button) {
        if (PatchProxy.proxy(arrayOf<Any>(isPrepare, button), this, changeQuickRedirect, false, 15181).isSupported) return
        findViewById<ShapeButton>(R.id.g0).text = button.text ?: ""
        findViewById<ShapeButton>(R.id.g0).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if (PatchProxy.proxy(arrayOf<View>(v), this, changeQuickRedirect, false, 15168).isSupported) return
                if (!button.schema.isBlank()) {
                    // In the normal report the click tracks go_report_detail and finishes this
                    // screen before the schema is passed on. In the prepare report the screen
                    // stays open.
                    if (!isPrepare) {
                        (presenter as CourseReportPresenter).trackEvent("go_report_detail")
                        this@CourseReportActivity.finish()
                    }
                    // The activity context and schema go to i.a, and a() is called on its result.
                    i.a(activityContext, button.schema).a()
                }
            }
        })
    }

    /**
     * Mirrors showNormalReport with the panels swapped and isPrepare set to true.
     */
    override fun showPrepareReport(comment: TeacherComment?, tips: Array<IntroLessonTips>, button: Button) {
        if (PatchProxy.proxy(arrayOf<Any?>(comment, tips, button), this, changeQuickRedirect, false, 15184).isSupported) return

        hideException()

        flipBookDelayed()
        findViewById<RelativeLayout>(R.id.zl).visibility = View.GONE

        findViewById<LinearLayout>(R.id.a1i).visibility = View.VISIBLE

        findViewById<EZImageView?>(R.id.th).apply {
            ImageLoaderUtils.loadRoundImage(this,comment?.teacherInfo?.teacherAvatar?.imageUrl?:"",12f)
        }

        findViewById<TextView?>(R.id.a7s)?.apply {
            text = comment?.teacherInfo?.teacherName ?: ""
        }

        bindNextButton(true, button)


        // The tip list is cleared first, so a repeated call replaces the rows instead of appending
        // duplicates.
        findViewById<LinearLayout>(R.id.vn).removeAllViews()

        // The teacher comment, when present, is the first row, followed by each tip in array
        // order. With a null comment and an empty array the list stays empty.
        comment?.let { findViewById<LinearLayout>(R.id.vn).addView(createTipView(it.title, it.teacherComments)) }

        for (tip in tips) {
            findViewById<LinearLayout>(R.id.vn).addView(createTipView(tip.title, tip.intro))
        }
    }

    /**
     * Builds one row whose single text view holds the title and the content together.
     */
    private fun createTipView(title: String, content: String): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(title, content), this, changeQuickRedirect, false, 15180)
        if (result.isSupported) {
            return result.result as View
        }
        val view: View = LayoutInflater.from(activityContext).inflate(R.layout.ew, null, false)
        val builder = SpannableStringBuilder()

        // Only the "title: " prefix gets the typeface from R.font.b. For title "Tip" and content
        // "Read" the row reads "Tip: Read", with the first five characters in that font.
        val titleSpannable: SpannableString = SpannableString("$title: ")
        val typefaceBlack: Typeface = FontLoader.loadTypeface(activityContext, R.font.b)
        titleSpannable.setSpan(CustomTypefaceSpan(typefaceBlack), 0, titleSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val contentSpannable: SpannableString = SpannableString(content.toString())

        view.findViewById<TextView>(R.id.a_f).text = builder.append(titleSpannable).append(contentSpannable)

        // Width matches the parent list and height wraps the text, since the view was inflated
        // without a parent.
        view.layoutParams=(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        return view
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15183).isSupported) {
            return
        }
        // The tracked event is the same one the toolbar's left action sends.
        super.onBackPressed()

        (presenter as CourseReportPresenter).trackEvent("back_home")
    }

    /**
     * Replaces any loading or earlier state with a retry view.
     */
    override fun showLoadError() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15173).isSupported) return
        hideException()
        showRetryException()
    }

    /**
     * Shows loading until a show method or showLoadError calls hideException.
     */
    override fun initWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15170).isSupported) return
        findViewById<ExceptionView?>(R.id.n7)?.showLoading()
    }

    fun hideException() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15179).isSupported) return
        findViewById<ExceptionView?>(R.id.n7)?.hide()
    }

    private fun showRetryException() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15174).isSupported) return
        // The retry callback asks the presenter to load again and returns true to mark the message
        // as handled. The label comes from R.string.o5.
        findViewById<ExceptionView?>(R.id.n7)?.showRetry(object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(message), this, changeQuickRedirect, false, 15169)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                (presenter as CourseReportPresenter).retry()
                return true
            }
        }, resources.getString(R.string.o5))

    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.eu
    }

    /**
     * Each lifecycle override wraps its super call between ActivityAgent.onTrace calls marked true
     * before and false after.
     */
    public override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.campai.course.report.CourseReportActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.renrazo.campai.course.report.CourseReportActivity", "onCreate", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.campai.course.report.CourseReportActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.campai.course.report.CourseReportActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.campai.course.report.CourseReportActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.campai.course.report.CourseReportActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.campai.course.report.CourseReportActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.renrazo.campai.course.report.CourseReportActivity", "onWindowFocusChanged", false)
    }


    /**
     * Shared by every PatchProxy call in this class. It starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
