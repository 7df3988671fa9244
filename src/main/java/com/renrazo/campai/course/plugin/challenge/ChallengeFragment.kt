/*
 * Runs the challenge exercise plugin through three stages (prepare, answering and report), each
 * shown by its own child view, with the current stage kept in progress. The presenter drives the
 * stages through the ChallengeView callbacks. showPrepare wires the start button to
 * startChallenge, showMain wires answer submission to submitAnswers, and showReport shows the
 * result or a retry page. Pause, resume, quit-dialog bus events and back presses are routed by
 * progress to the view of the current stage. Child views come from a per-fragment id cache, and
 * the answers last submitted are kept so a failed submission can be retried.
 */
package com.renrazo.campai.course.plugin.challenge

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.course.ICourseManager
import com.renrazo.campai.course.dialog.ConfirmDialogs
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.renrazo.campai.course.plugin.challenge.widget.AnswerSubmitListener
import com.renrazo.campai.course.plugin.challenge.widget.ChallengeMainView
import com.renrazo.campai.course.plugin.challenge.widget.ChallengePrepareView
import com.renrazo.campai.course.plugin.challenge.widget.ChallengeReportView
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.ChallengeExercisePlugin
import com.renrazo.campai.model.nano.ChallengeResult
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.ReqOfReportChallengeAnswers
import com.renrazo.campai.xspace.event.QuitDialogEvent
import com.renrazo.toast.ToastUtils
import com.ss.android.messagebus.Subscriber

class ChallengeFragment : BasePluginFragment<ChallengePresenter>(), ChallengeView {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static accessor that the anonymous listeners below use to reach this fragment's
         * presenter.
         */
        fun presenterOf(fragment: ChallengeFragment): ChallengePresenter {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(fragment), null, changeQuickRedirect, true, 14543)
            if (proxyResult.isSupported) {
                return proxyResult.result as ChallengePresenter
            }
            return fragment.presenter as ChallengePresenter
        }
    }

    /**
     * Starts at INIT, where every stage dispatch below does nothing, and advances only when
     * showPrepare, showMain or showReport runs.
     */
    private var progress = ChallengeProgress.INIT
    /**
     * Holds the last answers passed to onSubmit so the retry on the report error page can resend
     * them for status 1.
     */
    var reportAnswers: ReqOfReportChallengeAnswers? = null

    /**
     * Separate cache from the base class one; the findCachedView and clearViewCache overrides
     * below use only this one.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int {
        return R.layout.e5
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14555).isSupported) {
            return
        }
        super.onPause()
        // Only the view of the current stage is paused; the casts are non-null, so that view must
        // exist in the layout.
        when (this.progress) {
            ChallengeProgress.Prepare -> (this.findCachedView(R.id.a1j) as ChallengePrepareView).onPause()
            ChallengeProgress.Main -> (this.findCachedView(R.id.xl) as ChallengeMainView).onPause()
            ChallengeProgress.Report -> (this.findCachedView(R.id.a2s) as ChallengeReportView).onPause()
            else -> {
            }
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14551).isSupported) {
            return
        }
        super.onResume()
        when (this.progress) {
            ChallengeProgress.Prepare -> (this.findCachedView(R.id.a1j) as ChallengePrepareView).onResume()
            ChallengeProgress.Main -> (this.findCachedView(R.id.xl) as ChallengeMainView).onResume()
            ChallengeProgress.Report -> (this.findCachedView(R.id.a2s) as ChallengeReportView).onResume()
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14556).isSupported) {
            return
        }
        // super.onDestroyView ends by calling clearViewCache, which resolves to the override here,
        // so the three lookups below go through findViewById again.
        super.onDestroyView()
        (this.findCachedView(R.id.a1j) as ChallengePrepareView).onDestroy()
        (this.findCachedView(R.id.xl) as ChallengeMainView).onDestroy()
        (this.findCachedView(R.id.a2s) as ChallengeReportView).onDestroy()
        clearViewCache()
    }

    /**
     * Tells the host that this plugin should be loaded ahead of time.
     */
    override fun needsPreload(): Boolean {
        return true
    }

    override fun showPrepare(plugin: ChallengeExercisePlugin?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(plugin), this, changeQuickRedirect, false, 14553).isSupported) {
            // With a null plugin the user sees a toast saying data could not be fetched, and
            // progress stays where it was.
            if (plugin == null) {
                ToastUtils.show(context, "数据获取失败")
            } else {
                // Set before the view is bound so that pause, resume and quit events from here on
                // reach the prepare view.
                this.progress = ChallengeProgress.Prepare
                val preparedView = this.findCachedView(R.id.a1j) as ChallengePrepareView
                preparedView.setVisibility(View.VISIBLE)
                (this.findCachedView(R.id.a1j) as ChallengePrepareView)
                        .bindData(plugin, object : View.OnClickListener {
                            private val changeQuickRedirect: ChangeQuickRedirect? = null

                            override fun onClick(v: View) {
                                if (!PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 14537).isSupported) {
                                    // The start button hands the same plugin back to the presenter
                                    // to begin the challenge.
                                    ChallengeFragment.Companion.presenterOf(this@ChallengeFragment).startChallenge(plugin)
                                }
                            }
                        })
            }
        }
    }

    override fun showMain(plugin: ChallengeExercisePlugin) {
        if (!PatchProxy.proxy(arrayOf<Any?>(plugin), this, changeQuickRedirect, false, 14549).isSupported) {
            // The prepare view is hidden with a nullable cast, so a missing prepare view is
            // skipped, but the main view must exist.
            this.progress = ChallengeProgress.Main
            (this.findCachedView(R.id.a1j) as ChallengePrepareView?)?.setVisibility(View.GONE)
            (this.findCachedView(R.id.xl) as ChallengeMainView).setVisibility(View.VISIBLE)
            (this.findCachedView(R.id.xl) as ChallengeMainView).bindPlugin(plugin,
                    this.model.id,
                    this.data.data?.getPluginId() ?: "",
                    object : AnswerSubmitListener {
                        private val changeQuickRedirect: ChangeQuickRedirect? = null

                        override fun onSubmit(answers: ReqOfReportChallengeAnswers) {
                            if (!PatchProxy.proxy(arrayOf<Any?>(answers), this, changeQuickRedirect, false, 14536).isSupported) {
                                // Stored before submitting so a failed submission can be repeated
                                // from the report error page.
                                this@ChallengeFragment.reportAnswers = answers
                                ChallengeFragment.Companion.presenterOf(this@ChallengeFragment).submitAnswers(answers)
                            }
                        }
                    })
        }
    }

    /**
     * 展示挑战报告；result 为空时显示错误页
     *
     * @param result 答题表现
     */
    override fun showReport(status: Int, result: ChallengeResult?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(status, result), this, changeQuickRedirect, false, 14557).isSupported) {
            // Set to Report even when result is null, so later pause, resume and quit events go to
            // the report view while the error page is showing.
            this.progress = ChallengeProgress.Report
            if (result == null) {
                val error = this.findCachedView(R.id.h1) as ExceptionView
                val onRetryClicked: Handler.Callback = object : Handler.Callback {
                    private val changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun handleMessage(msg: Message): Boolean {
                        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 14538)
                        if (proxyResult.isSupported) {
                            return proxyResult.result as Boolean
                        }
                        // 按 status 重试对应的请求
                        when (status) {
                            0 -> {
                                ChallengeFragment.Companion.presenterOf(this@ChallengeFragment).loadChallenge(this@ChallengeFragment.model.id)
                            }
                            1 -> ChallengeFragment.Companion.presenterOf(this@ChallengeFragment).submitAnswers(this@ChallengeFragment.reportAnswers)
                        }
                        return true
                    }
                }
                // The retry callback is the first argument and NoopHandlerCallback the second; the
                // message text comes from a string resource.
                error.showError(onRetryClicked, NoopHandlerCallback, context?.getString(R.string.ha))
            } else {
                val activity = activity
                // With no host activity this throws, and the report is not shown.
                if (activity == null)
                    throw TypeCastException("null cannot be cast to non-null type com.renrazo.campai.course.ICourseManager")
                (activity as ICourseManager).getTopBar().update(false, true)
                val reportView = this.findCachedView(R.id.a2s) as ChallengeReportView
                reportView.setVisibility(View.VISIBLE)
                (this.findCachedView(R.id.a2s) as ChallengeReportView).showResult(result, status == 1, object : View.OnClickListener {
                    private val changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun onClick(v: View) {
                        if (!PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 14539).isSupported) {
                            // The button on the report finishes the plugin through the
                            // ChallengeView default.
                            this@ChallengeFragment.completePlugin()
                        }
                    }
                })
            }
        }
    }

    /**
     * 获取当前题目
     *
     * @return Exercise
     */
    override fun getCurrentExercise(): Exercise {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14545)
        if (proxyResult.isSupported) {
            return proxyResult.result as Exercise
        }
        // Throws if the main view is missing or has no current exercise because of the non-null
        // assertion, so it is meant for use during the Main stage.
        return (this.findCachedView(R.id.xl) as ChallengeMainView).getCurrentExercise()!!
    }

    override fun showLoading() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14541).isSupported) {
            // The nullable cast skips the loading indicator when the error view is missing.
            val error = this.findCachedView(R.id.h1) as ExceptionView?
            error?.showLoading()
        }
    }

    override fun hideLoading() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14546).isSupported) {
            val error = this.findCachedView(R.id.h1) as ExceptionView?
            error?.hideLoading()
        }
    }

    override fun completePlugin(flag: Boolean) {
        // The flag goes to the proxy as a byte, 1 for true and 0 for false, and otherwise the
        // ChallengeView default implementation is used.
        if (!PatchProxy.proxy(arrayOf<Any?>((if (flag) 1 else 0).toByte()), this, changeQuickRedirect, false, 14552).isSupported) {
            super<ChallengeView>.completePlugin(flag)
        }
    }

    fun createMvpPresenter(context: Context): MvpPresenter<*> {
        // Exposes createPresenter with the wider MvpPresenter return type.
        return this.createPresenter(context)
    }

    override fun findCachedView(id: Int): View? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 14554)
        if (proxyResult.isSupported) {
            return proxyResult.result as View?
        }
        val cache = this.viewCache ?: HashMap<Int, View?>().also { this.viewCache = it }
        var result = cache[id]
        // Same lookup rule as the base class: a null entry leads to a new findViewById, and with
        // no root view null is returned and nothing is stored.
        if (result == null) {
            val rootView = this.getView() ?: return null
            result = rootView.findViewById<View>(id)
            cache.put(id, result)
        }
        return result
    }

    override fun clearViewCache() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14542).isSupported) {
            this.viewCache?.clear()
        }
    }

    override fun getHostActivity(): FragmentActivity? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14540)
        if (proxyResult.isSupported) {
            return proxyResult.result as FragmentActivity?
        }
        return this.activity
    }

    /**
     * Nothing is set up here; the stage views are filled in by showPrepare, showMain and
     * showReport.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 14550).isSupported) {
            return
        }
    }

    override fun createPresenter(context: Context): ChallengePresenter {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 14547)
        if (proxyResult.isSupported) {
            return proxyResult.result as ChallengePresenter
        }
        return ChallengePresenter(context)
    }

    override fun isLoginRequired(): Boolean {
        // Returns the result of handleBackPress, so a call during the Main stage opens the quit
        // confirmation and returns true.
        return handleBackPress()
    }

    @Subscriber
    private fun onQuitDialogEventInternal(event: QuitDialogEvent) {
        if (!PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 14544).isSupported) {
            com.ss.android.agilelogger.a_2.a("ChallengeFragment", "onQuitDialogEventInternal() --> ${event.type} ")
            when (this.progress) {
                ChallengeProgress.Prepare -> (this.findCachedView(R.id.a1j) as ChallengePrepareView).onEvent(event)
                ChallengeProgress.Main -> (this.findCachedView(R.id.xl) as ChallengeMainView).onPageEvent(event)
                ChallengeProgress.Report -> (this.findCachedView(R.id.a2s) as ChallengeReportView).onQuitDialogEvent(event)
                else -> {
                }
            }
        }
    }

    fun handleBackPress(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14548)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        com.ss.android.agilelogger.a_2.a("ChallengeFragment", "onBackPressed() --> " + this.progress)
        // Only the Main stage intercepts the press: it shows a confirm dialog warning that
        // quitting makes the remaining questions unscored, with the buttons confirm quit and
        // continue challenge, and then returns true.
        return if (this.progress == ChallengeProgress.Main) {
            // Throws if the fragment is no longer attached to an activity.
            ConfirmDialogs.show(activity!!,
                    "如果退出课程，后面的题目就不能计分了哦",
                    "确认退出",
                    "继续挑战",
                    object : View.OnClickListener {
                        private val changeQuickRedirect: ChangeQuickRedirect? = null

                        override fun onClick(v: View) {
                            if (!PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 14535).isSupported) {
                                // Confirming submits the main view's current answer data with the
                                // flag true.
                                ChallengeFragment.Companion.presenterOf(this@ChallengeFragment).submitAnswers((findCachedView(R.id.xl) as ChallengeMainView).submitQuestionData, true)
                            }
                        }
                    })
            true
        } else {
            // In every other stage the result of the super call is discarded and false is
            // returned, so the press is not consumed.
            super.isLoginRequired()
            false
        }
    }

    /**
     * Second callback for the error page; it returns true and does nothing else.
     */
    private object NoopHandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            return true
        }
    }
}
