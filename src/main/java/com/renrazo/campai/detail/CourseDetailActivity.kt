/*
 * Shows one lesson's detail screen: a cover image in a pull-to-zoom header, then a header card and
 * one CourseCardItemView per stage in the R.id.fq list. CoursePresenter, created in getPresenter,
 * drives the screen through the CourseDetailView callbacks: showLessonInfo rebuilds the list and
 * hides loading, showError offers retry or close, and hideError clears the error view. Stage taps
 * come back through StageClickListener and go to the presenter's restartStage along with the
 * lesson id and the response's restart tips. As in the card view, each method first consults
 * PatchProxy, and findViewCached memoizes view lookups in viewCache.
 */
package com.renrazo.campai.detail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.pulltozoomview.PullZoomView
import com.renrazo.campai.guix.widget.CommonStarAwardView
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.LessonMeta
import com.renrazo.campai.model.nano.RespOfLessonInfo
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils

/**
 * presenter is cast to CoursePresenter wherever it is used, which holds as long as getPresenter
 * returns that type.
 */
class CourseDetailActivity :
        BaseActivity(),
        CourseDetailView {

    /**
     * Per-activity lookup cache for findViewCached, created on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getPresenter(context: Context): CoursePresenter {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 15231)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as CoursePresenter
        }

        // Reached only when PatchProxy does not supply the presenter itself.
        return CoursePresenter(context)
    }

    override fun getLayoutId(): Int {
        // Unlike the other overrides, this returns the layout id without a PatchProxy check.
        return R.layout.aq
    }

    override fun setupToolbar() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15229)
                .isSupported
        ) {
            return
        }

        // super runs first, before the left action gets its icon and click listener.
        super.setupToolbar()

        (findViewCached(R.id.fy) as CommonToolbarLayout).getActionView(CommonToolbarLayout.ToolbarAlignType.LEFT).apply {
            // Puts R.drawable.m7 as the left compound drawable of the left action view and clears
            // the other three positions.
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.m7, 0, 0, 0)
        }
        (findViewCached(R.id.fy) as CommonToolbarLayout).let {
            it.setOnToolbarActionClickListener(object :
                CommonToolbarLayout.OnToolbarActionClickListener {
                override fun onToolbarAction(actionId: Int) {
                    // Inside this anonymous object, this is the listener, so PatchProxy receives
                    // the listener rather than the activity.
                    if (PatchProxy.proxy(
                            arrayOf<Any>(actionId),
                            this,
                            changeQuickRedirect,
                            false,
                            15219
                        ).isSupported
                    ) {
                        return
                    }

                    // Only the left action is handled, and it closes the screen. Other action ids are
                    // ignored.
                    if (actionId == CommonToolbarLayout.ToolbarAlignType.LEFT) {
                        finish()
                    }
                }
            })
        }
        (findViewCached(R.id.fy) as CommonToolbarLayout).setIsLightStatusBar(false)
    }

    override fun onContentReady() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15227)
                .isSupported
        ) {
            return
        }
        // The base class's handling runs first, and the pull-zoom binding follows it.
        super.onContentReady()

        setupPullZoomView()
    }

    override fun showLessonInfo(data: RespOfLessonInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 15226)
                .isSupported
        ) {
            return
        }
        // Cover loading is deferred through post, so it can complete after the list below has been
        // rebuilt.
        loadCoverImage(data.lessonMeta)
        (findViewCached(R.id.fq) as LinearLayout).removeAllViews()
        // The list was emptied just before, so a repeated call, such as one after a retry,
        // replaces the header and cards instead of appending a second copy; the header goes in
        // first so it sits above the cards.
        addHeaderView(data)
        addStageCards(data)

        (findViewCached(R.id.fw) as ExceptionView).hideLoading()
    }

    private fun loadCoverImage(meta: LessonMeta) {
        if (PatchProxy.proxy(arrayOf<Any>(meta), this, changeQuickRedirect, false, 15233)
                .isSupported
        ) {
            return
        }

        // Nothing is loaded when activityContext() returns null.
        activityContext()?.let {
            (findViewCached(R.id.fv) as EZImageView?)?.post(object : Runnable {
                // Posted to the image view's message queue, so loading starts after the current UI
                // work instead of inside showLessonInfo.
                override fun run() {
                    // Here this is the Runnable, not the activity.
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15218)
                            .isSupported
                    ) {
                        return
                    }
                    (findViewCached(R.id.fv) as EZImageView).let { imageView ->
                        ImageLoaderUtils.loadImage(imageView, meta.coverImg.imageUrl)
                    }
                }
            })
        }
    }

    override fun showError() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15225).isSupported) {
            return
        }

        (findViewCached(R.id.fw) as ExceptionView).hideLoading()
        (findViewCached(R.id.fw) as ExceptionView).showError(
            Handler.Callback {
                // First callback retries through the presenter and reports the event handled; a
                // supported PatchProxy call supplies the result instead.
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 15221)
                if (patchProxyResult.isSupported) {
                    return@Callback patchProxyResult.result as Boolean
                }

                (presenter as CoursePresenter).retry()
                true
            },
            Handler.Callback {
                // Second callback closes the screen.
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 15222)
                if (patchProxyResult.isSupported) {
                    return@Callback patchProxyResult.result as Boolean
                }

                finish()
                true
            },
            activityContext()?.getString(R.string.e3)
        )
        // showError sets a light status bar and hideError clears it, each setting the value
        // explicitly.
        StatusBarUtils.setLightStatusBar(window, true)
    }

    override fun hideError() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15223).isSupported) {
            return
        }

        (findViewCached(R.id.fw) as ExceptionView).hide()
        StatusBarUtils.setLightStatusBar(window, false)
    }

    private fun setupPullZoomView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15236).isSupported) {
            return
        }

        (findViewCached(R.id.fx) as PullZoomView?)?.bindViews(
                (findViewCached(R.id.fs) as RelativeLayout),
                (findViewCached(R.id.fv) as EZImageView),
                (findViewCached(R.id.fq) as LinearLayout)
        )
    }

    private fun addHeaderView(resp: RespOfLessonInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(resp), this, changeQuickRedirect, false, 15230)
                .isSupported
        ) {
            return
        }

        // Inflated with a null parent, so the view has no layout params until addView supplies
        // them below.
        val headerView =
            LayoutInflater.from(activityContext()).inflate(R.layout.au, null, false)
        val titleTV =
            headerView.findViewById(R.id.h2) as TextView
        val unitTV =
            headerView.findViewById(R.id.h3) as TextView


        // The star view is filled from the response's grade level.
        headerView.findViewById<CommonStarAwardView>(R.id.h0).bindGradeLevel(resp.getGradeLevel())


        titleTV.text = resp.lessonMeta.title
        unitTV.text = resp.lessonMeta.unitName


        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Full width, content height and an 18dp bottom margin, converted to pixels by
        // DimenUtils.dp2px.
        layoutParams.setMargins(0, 0, 0, DimenUtils.dp2px(18))

        (findViewCached(R.id.fq) as LinearLayout).addView(headerView, layoutParams)
    }

    private fun addStageCards(data: RespOfLessonInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 15234)
                .isSupported
        ) {
            return
        }

        // Only the first stage outside the main lesson process gets an extra top margin
        var flag = true
        // One new card per stage, in response order; index is passed to bindStage as stageIndex.
        for ((index, stage) in data.stages.withIndex()) {
            val itemView = CourseCardItemView(activityContext())
            // Each listener captures data, so restartStage receives this response's restart tips
            // and lesson id together with the tapped stage's type.
            itemView.bindStage(stage, data.lessonMeta, index, object : StageClickListener {
                override fun onStageClick(stageType: Int) {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(stageType),
                            this,
                            changeQuickRedirect,
                            false,
                            15220
                        ).isSupported
                    ) {
                        return
                    }
                    (presenter as CoursePresenter).restartStage(
                        data.getRestartTips(),
                        data.lessonMeta.lessonId,
                        stageType
                    )
                }
            })

            val cardLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            // Example: with isLessonMainProcess values 1, 1, 0, 0, only the third card gets the
            // 14dp top margin, because flag turns false there; every card keeps the 18dp bottom
            // margin.
            val topMargin = if (flag && stage.isLessonMainProcess == 0) {
                flag = false
                DimenUtils.dp2px(14)
            } else {
                0
            }

            cardLayoutParams.setMargins(0, topMargin, 0, DimenUtils.dp2px(18))
            (findViewCached(R.id.fq) as LinearLayout).addView(itemView, cardLayoutParams)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Caches view lookups by id
    fun findViewCached(resId: Int): View? {
        // When PatchProxy reports this call supported, its result is returned and the cache is not
        // touched.
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(resId),
            this,
            changeQuickRedirect,
            false,
            15235
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }

        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(resId)
        // An id that is not found is cached as null and searched again on every later call.
        if (view == null) {
            view = this.findViewById(resId)
            viewCache?.put(resId, view)
        }
        return view
    }

    public override fun onCreate(bundle: Bundle?) {
        // Each lifecycle override wraps its super call in onTrace markers, true before and false
        // after, under the class and method name.
        ActivityAgent.onTrace("com.renrazo.campai.detail.CourseDetailActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.renrazo.campai.detail.CourseDetailActivity", "onCreate", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.campai.detail.CourseDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.campai.detail.CourseDetailActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.campai.detail.CourseDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.campai.detail.CourseDetailActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.campai.detail.CourseDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.renrazo.campai.detail.CourseDetailActivity", "onWindowFocusChanged", false)
    }
}
