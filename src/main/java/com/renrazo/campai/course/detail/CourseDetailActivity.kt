/*
 * Shows one lesson: a cover image in a pull-to-zoom header, a header card with title, unit name
 * and stars, then one card per lesson stage in a vertical list. initWindow puts up a loading
 * state; showLessonInfo later replaces it with content, and showErrorView replaces it with an
 * error offering retry or close. Every view lookup goes through getCachedView, which remembers
 * each id's findViewById result. Stage cards send clicks back to the presenter with the lesson id
 * and stage type so it can restart that stage.
 */
package com.renrazo.campai.course.detail

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.pulltozoomview.PullZoomView
import com.renrazo.campai.guix.widget.CommonStarAwardView
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.LessonMeta
import com.renrazo.campai.model.nano.LessonStage
import com.renrazo.campai.model.nano.RespOfLessonInfo
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.uikit.immersive.ImmersiveUtils

class CourseDetailActivity : BaseActivity<MvpPresenter<*>>(), CourseDetailView {
    /**
     * Created on first use by getCachedView; keys are view ids and values are found views.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return buildPresenter(context)
    }

    /**
     * createPresenter returns this object, and the casts to CourseDetailPresenter in the click and
     * retry handlers depend on it being this type.
     */
    fun buildPresenter(context: Context): CourseDetailPresenter {
        return CourseDetailPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.rz_course_detail
    }

    override fun initData() {
        super.initData()
        // Hands the header container, cover image and content list to the zoom view before any
        // lesson data arrives.
        initPullZoomView()
    }

    override fun initListeners() {
        super.initListeners()

        (getCachedView(R.id.n1) as CommonToolbarLayout).getActionView(CommonToolbarLayout.ToolbarAlignType.LEFT).setCompoundDrawablesWithIntrinsicBounds(R.drawable.qz, 0, 0, 0)
        (getCachedView(R.id.n1) as CommonToolbarLayout).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onToolbarActionClick(actionId: Int) {
                // The left action is the one given the back drawable, so it closes the screen.
                if (actionId == CommonToolbarLayout.ToolbarAlignType.LEFT) {
                    finish()
                }
            }
        })
        (getCachedView(R.id.n1) as CommonToolbarLayout).setIsLightStatusBar(false)
    }

    override fun showLessonInfo(lessonInfo: RespOfLessonInfo) {
        lessonInfo.lessonMeta.let { loadCoverImage(it) }

        (getCachedView(R.id.mq) as LinearLayout).removeAllViews()
        // The list is emptied first so that a second call replaces the cards rather than appending
        // to them; the header is added before the stages so it stays at the top.
        addHeaderView(lessonInfo)
        addStageViews(lessonInfo)

        (getCachedView(R.id.mz) as ExceptionView).dismiss()
    }

    private fun loadCoverImage(meta: LessonMeta) {
        // Nothing loads without an activity context; the load is posted to the image view's queue
        // so it runs on a later UI-thread pass, and a missing or differently typed view skips it.
        getActivityContext()?.let {
            (getCachedView(R.id.my) as? EZImageView)?.post(object : Runnable {
                override fun run() {
                    ImageLoaderUtils.loadImage(getCachedView(R.id.my) as EZImageView, meta.coverImg.imageUrl)
                }
            })
        }
    }

    /**
     * Any current state is dismissed before the error is shown; the first callback asks the
     * presenter to retry and the second closes the screen.
     */
    override fun showErrorView() {
        (getCachedView(R.id.mz) as ExceptionView).dismiss()
        (getCachedView(R.id.mz) as ExceptionView).apply {
            // 重试
            showError(Handler.Callback { (this@CourseDetailActivity.presenter as CourseDetailPresenter).retry();return@Callback true },
                    Handler.Callback { finish();return@Callback true }, getActivityContext()?.getString(R.string.ha))
        }
        // Uses the light status bar setting while the error view is up, the reverse of initWindow.
        ImmersiveUtils.setLightStatusBar(window, true)
    }

    override fun initWindow() {
        (getCachedView(R.id.mz) as ExceptionView).showLoading()
        ImmersiveUtils.setLightStatusBar(window, false)
    }

    private fun initPullZoomView() {
        (getCachedView(R.id.n0) as? PullZoomView)?.setupViews(
                getCachedView(R.id.mv) as RelativeLayout,
                getCachedView(R.id.my) as EZImageView,
                getCachedView(R.id.mq) as LinearLayout
        )
    }


    private fun addHeaderView(lessonInfo: RespOfLessonInfo) {
        // Inflated with no parent, so its layout params come from the addView call below.
        val headerView = LayoutInflater.from(getActivityContext()).inflate(R.layout.rz_course_detail_header, null, false)

        val titleView = headerView.findViewById<TextView>(R.id.oj)
        val subTitleView = headerView.findViewById<TextView>(R.id.ok)
        // The star count comes from the response's grade level.
        headerView.findViewById<CommonStarAwardView>(R.id.oe).setStars(lessonInfo.getGradeLevel())
        titleView.text = lessonInfo.lessonMeta.title
        subTitleView.text = lessonInfo.lessonMeta.unitName

        // The 18dp bottom margin is the same gap that stage cards use below themselves.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply {
                    // left,top,right,bottom
                    setMargins(0, 0, 0, DimenUtils.dp2px(18))
                }

        (getCachedView(R.id.mq) as LinearLayout).addView(headerView, params)
    }

    /**
     * After the loop the last child gets a 40dp bottom margin; when there are no stages that last
     * child is the header card.
     */
    private fun addStageViews(lessonInfo: RespOfLessonInfo) {
        // Set once the first main-process stage is seen, so only that one card gets the extra top
        // margin.
        var registerMainProcess = false

        lessonInfo.stages.forEachIndexed { index, stage ->
            val isReviewStage = isReviewStage(stage)

            val card: View
            // Type-8 stages with no sub-stage at show status 0 fail isReviewStage and get a
            // regular item card.
            if (isReviewStage) {
                card = CourseCardReview(getActivityContext()).apply {
                    bind(stage, lessonInfo.lessonMeta, index, object : ReviewStageListener {
                        override fun onReviewStageSelected(reviewStage: LessonStage) {
                        }

                        override fun onReviewStageClick(reviewStage: LessonStage?, subStageId: String, unitName: String) {
                            (this@CourseDetailActivity.presenter as CourseDetailPresenter).run {
                                // The non-null assertion throws if the card reports a null stage;
                                // the unit is selected after the restart call.
                                restartStage(lessonInfo.getRestartTips(), lessonInfo.lessonMeta.lessonId, reviewStage!!.stageType, subStageId)

                                selectUnit(unitName)
                            }
                        }

                    })
                }
            } else {
                card = CourseCardItemView(getActivityContext()).apply {
                    bind(stage, lessonInfo.lessonMeta, index, object : StageClickListener {
                        // As with review cards, a null clicked stage throws here, and the English
                        // title is shown after the restart call.
                        override fun onStageClick(clickedStage: LessonStage?) {
                            (this@CourseDetailActivity.presenter as CourseDetailPresenter).run {
                                restartStage(lessonInfo.getRestartTips(), lessonInfo.lessonMeta.lessonId, clickedStage!!.stageType)

                                showEnTitle(clickedStage.enTitle)
                            }
                        }
                    })
                }
            }

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            // A stage counts as main process when this flag is 0; for flags 1, 1, 0, 0 the third
            // card gets a 14dp top margin and the others get none.
            val isMainProcessStage = stage.isLessonMainProcess == 0

            if (!registerMainProcess && isMainProcessStage) {
                registerMainProcess = true
                //增大与前一个 Stage View 的间距
                params.setMargins(0, DimenUtils.dp2px(14), 0, DimenUtils.dp2px(18))
            } else {
                params.setMargins(0, 0, 0, DimenUtils.dp2px(18))
            }
            (getCachedView(R.id.mq) as LinearLayout).addView(card, params)
        }

        //增大最后一个 Stage View 的间距
        (getCachedView(R.id.mq) as LinearLayout).getChildAt((getCachedView(R.id.mq) as LinearLayout).childCount - 1)
                .layoutParams.apply { (this as LinearLayout.LayoutParams).bottomMargin = DimenUtils.dp2px(40) }
    }

    // A review-collection stage (type 8) counts only if one of its sub-stages has show status 0
    private fun isReviewStage(stage: LessonStage): Boolean {
        var containReviewedStage = false
        // Other stage types return false without looking at sub-stages, and a null sub-stage list
        // also yields false.
        if (stage.stageType == 8) {
            // The loop does not stop at the first match; any single status-0 sub-stage is enough.
            stage.subStages?.forEachIndexed { _, lessonSubStage ->
                if (lessonSubStage.showStatus == 0) {
                    containReviewedStage = true
                }
            }
        }
        return containReviewedStage
    }


    /**
     * A null lookup is stored too, but because get then returns null, findViewById runs again on
     * the next call for that id.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!!.get(id)
        if (view == null) {
            view = this.findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    companion object
}
