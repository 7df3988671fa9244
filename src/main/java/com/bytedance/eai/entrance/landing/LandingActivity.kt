/*
 * Runs the landing flow shown before the main screen. onCreate gives the launch intent and saved
 * state to LandingViewModel, then subscribes to its LiveData streams. Those streams drive a
 * loading or error view, swap a fill-info or order-course fragment into R.id.xr, or route to
 * "//main" and finish. Nearly every method and callback first asks PatchProxy whether a loaded
 * patch handles the call; if so, it returns early or returns the patch's result, and otherwise it
 * runs its own body. onCreate and onResume place InitScheduler period marks around their super
 * calls, and several callbacks are traced through ActivityAgent.
 */
package com.bytedance.eai.entrance.landing

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.guix.replaceAlphaFragment
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.uikit.utils.ActivityUtils
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.edu.campai.model.nano.LessonScheduleLanding
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class LandingActivity : BaseActivity()  {
    companion object {
        // Hotfix redirect, set by Robust when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * Holds the last exit dialog built by showExitDialog; each back press that reaches it builds
     * and shows a new instance in its place.
     */
    private var dialog: TwoButtonDialog? = null
    /**
     * Fragment last placed in R.id.xr by the show methods. It stays null until an observer fires,
     * and onBackPressed reads it to decide whether to show the exit dialog.
     */
    private var currentFragment: BaseFragment? = null

    /**
     * Built on first access. A patch may supply the instance through result.result; otherwise
     * ViewModelProvider returns the instance scoped to this activity.
     */
    val viewModel: LandingViewModel by lazy {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            8477
        )
        if (result.isSupported) {
            result.result as LandingViewModel
        } else ViewModelProvider(this).get(LandingViewModel::class.java)
    }

    override fun getContentViewLayoutId() = R.layout.aj

    override fun onCreate(savedInstanceState: Bundle?) {
        // Patch guard: when a loaded patch reports it supports this call, the whole body is
        // skipped, including super.onCreate.
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                8481
            ).isSupported
        ) {
            return
        } else {
            ActivityAgent.onTrace(
                "com.bytedance.eai.entrance.landing.LandingActivity",
                "onCreate",
                true
            )
            // Registers this activity with InitScheduler before super; the empty start/end pairs
            // mark the points just before and just after super.onCreate.
            InitScheduler.registerMainActivity(this)
            InitScheduler.onPeriodStart(InitPeriod.MAIN_ONCREATE2SUPER)
            InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONCREATE2SUPER)
            super.onCreate(savedInstanceState)
            InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONCREATEEND)
            InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONCREATEEND)
            // The view model receives the intent and saved state first, and only then do observers
            // subscribe. LiveData delivers to them only while this activity is at least started.
            viewModel.handleIntent(intent, savedInstanceState)
            observeViewModel()
            ActivityAgent.onTrace(
                "com.bytedance.eai.entrance.landing.LandingActivity",
                "onCreate",
                false
            )
        }
    }


    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                8491
            ).isSupported
        ) {
            return
        } else {
            ActivityAgent.onTrace(
                "com.bytedance.eai.entrance.landing.LandingActivity",
                "onResume",
                true
            )
            // Same start/end marking as in onCreate, here around super.onResume.
            InitScheduler.onPeriodStart(InitPeriod.MAIN_ONRESUME2SUPER)
            InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONRESUME2SUPER)
            super.onResume()
            InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONRESUMEEND)
            InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONRESUMEEND)
            ActivityAgent.onTrace(
                "com.bytedance.eai.entrance.landing.LandingActivity",
                "onResume",
                false
            )
        }
    }

    /**
     * Wires four LiveData streams to UI actions. Each observer is bound to this activity's
     * lifecycle and repeats the patch guard with its own int before acting.
     */
    private fun observeViewModel() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                8483
            ).isSupported
        ) {
            return
        } else {
            viewModel.netStatus.observe(this, Observer { netStatus ->
                if (PatchProxy.proxy(
                        arrayOf<Any?>(netStatus),
                        this,
                        changeQuickRedirect,
                        false,
                        8471
                    ).isSupported
                ) {
                    return@Observer
                } else {
                    // LOAD_START shows the loading view and LOAD_SUCCESS hides it. LOAD_FAILED
                    // shows the error with retry; any other status leaves the view as it is.
                    when (netStatus.status) {
                        Status.LOAD_START -> showLoading()
                        Status.LOAD_SUCCESS -> hideLoading()
                        Status.LOAD_FAILED -> showError()
                        else -> {
                        }
                    }
                }
            })

            // The emitted value is only handed to the patch guard; each emission swaps in a fresh
            // FillInfoFragment.
            viewModel.skipLiveData.observe(this, Observer {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this,
                        changeQuickRedirect,
                        false,
                        8472
                    ).isSupported
                ) {
                    return@Observer
                } else {
                    showFillInfoFragment()
                }
            })

            // The emitted LessonScheduleLanding is handed straight to the order-course fragment.
            viewModel.scheduleLiveData.observe(this, Observer {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this,
                        changeQuickRedirect,
                        false,
                        8473
                    ).isSupported
                ) {
                    return@Observer
                } else {
                    showOrderCourseFragment(it)
                }
            })

            // The emitted value is ignored; any emission routes to the main screen and finishes
            // this activity.
            viewModel.finishLiveData.observe(this, Observer {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this,
                        changeQuickRedirect,
                        false,
                        8474
                    ).isSupported
                ) {
                    return@Observer
                } else {
                    openMainAndFinish(this)
                }
            })
        }
    }

    /**
     * A null context does nothing. Otherwise the activity is resolved from the context twice,
     * first for the routing call with "//main" and then to finish it, so the route call comes
     * before finish.
     */
    fun openMainAndFinish(cxt: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(cxt), this, changeQuickRedirect, false, 8485).isSupported) {
            return
        } else {
            if (cxt != null) {
                com.bytedance.router.i.a(ActivityUtils.getActivity(cxt), "//main").a()
                ActivityUtils.getActivity(cxt).finish()
            }
        }
    }

    fun showLoading() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                8478
            ).isSupported
        ) {
            return
        } else {
            // If findViewById returns null, the safe call skips showLoading without error.
            findViewById<ExceptionView>(R.id.ns)?.showLoading()
        }
    }

    fun hideLoading() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                8487
            ).isSupported
        ) {
            return
        } else {
            findViewById<ExceptionView>(R.id.ns)?.hide()
        }
    }

    /**
     * The default message is the one used by the LOAD_FAILED observer. Loading is hidden first so
     * the error view replaces the spinner.
     */
    private fun showError(msg: String = "加载失败") {
        if (PatchProxy.proxy(
                arrayOf<Any?>(msg),
                this,
                changeQuickRedirect,
                false,
                8490
            ).isSupported
        ) {
            return
        } else {
            hideLoading()
            findViewById<ExceptionView>(R.id.ns)?.showErrorWithRetry(Handler.Callback {
                // The retry callback returns the patch's Boolean when patched. Otherwise it
                // reloads through viewModel.loadLanding and returns true.
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(it),
                    this,
                    changeQuickRedirect,
                    false,
                    8476
                )
                if (result.isSupported) {
                    return@Callback result.result as Boolean
                } else {
                    viewModel.loadLanding()
                    true
                }
            }, msg)
        }
    }

    fun showFillInfoFragment() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8486).isSupported) {
            return
        } else {
            // currentFragment is set before the replace, so onBackPressed checks the fragment just
            // shown. Every call creates a new fragment, even if one of the same type is already
            // showing.
            currentFragment = FillInfoFragment()
            replaceAlphaFragment(this, currentFragment!!, R.id.xr)
        }
    }

    fun showOrderCourseFragment(scheduleData: LessonScheduleLanding) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(scheduleData),
                this,
                changeQuickRedirect,
                false,
                8479
            ).isSupported
        ) {
            return
        } else {
            // Schedule data is set on the new fragment before it is passed to
            // replaceAlphaFragment.
            currentFragment = OrderCourseFragment()
            (currentFragment as OrderCourseFragment).setScheduleData(scheduleData)
            replaceAlphaFragment(this, currentFragment!!, R.id.xr)
        }
    }

    fun refreshData() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                8482
            ).isSupported
        ) {
            return
        } else {
            // Delegates to viewModel.nextStep; any LiveData value it posts reaches the observers
            // set up in observeViewModel.
            viewModel.nextStep()
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8493).isSupported) {
            return
        } else {
            // A current fragment whose needLoadOnVisible() is true swallows the back press. With
            // no fragment, or with false, the logout dialog is shown instead. super.onBackPressed
            // is never called, so back never closes this activity directly.
            if (currentFragment?.needLoadOnVisible() == true) return
            showExitDialog(this)
        }
    }

    private fun showExitDialog(cxt: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(cxt), this, changeQuickRedirect, false, 8495).isSupported) {
            return
        } else {
            // The left button ("退出登录") calls viewModel.logout, and the right button has an empty
            // listener. With cancelable = false, the dialog cannot be dismissed by touching
            // outside it or by pressing back.
            dialog = TwoButtonDialog(
                cxt,
                View.OnClickListener {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(it),
                            this,
                            changeQuickRedirect,
                            false,
                            8475
                        ).isSupported
                    ) {
                        return@OnClickListener
                    } else {
                        viewModel.logout()
                    }
                },
                View.OnClickListener { },
                "是否要退出登录",
                "",
                leftText = "退出登录",
                rightText = "再想想",
                cancelable = false
            )
            dialog?.show()
        }
    }

    fun finishWithAnimation() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8494).isSupported) {
            return
        } else {
            // Logs out and sets the transition animations; it does not call finish itself.
            viewModel.logout()
            overridePendingTransition(R.anim.bw, R.anim.c4)

        }
    }

    override fun getActivityAnimType(): Int {
        return 1
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {

        // The Boolean is passed to the patch as a Byte: 1 for true, 0 for false.
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                8488
            ).isSupported
        ) {
            return
        } else {
            ActivityAgent.onTrace(
                "com.bytedance.eai.entrance.landing.LandingActivity",
                "onWindowFocusChanged",
                true
            )
            // After super, this logs the page name under TAG_INIT and calls the APM trace with
            // fixed arguments and this class name. Only the opening ActivityAgent trace is
            // recorded here.
            super.onWindowFocusChanged(hasFocus)
            Logger2.info("TAG_INIT", "endTrace gotoPage ${javaClass.name}")

            com.bytedance.apm.trace.b.a(2, javaClass.name, 20000)
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 8484).isSupported) {
            return
        } else {
            // super.onStart is bracketed by opening and closing ActivityAgent traces under this
            // class name.
            ActivityAgent.onTrace(
                "com.bytedance.eai.entrance.landing.LandingActivity",
                "onStart",
                true
            )
            super.onStart()
            ActivityAgent.onTrace(
                "com.bytedance.eai.entrance.landing.LandingActivity",
                "onStart",
                false
            )
        }
    }

}
