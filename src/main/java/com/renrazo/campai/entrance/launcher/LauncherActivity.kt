/*
 * Runs the launch screen. After a fixed 800 ms delay it either shows the agreement dialog or reads
 * the application's boot state, and initWindow leaves the screen only once no agreement is pending
 * and boot has finished. The flags agreementRequired and bootFinished are shared by the delayed
 * blocks, the dialog's onAgree and the boot observer update(), and each of these paths may call
 * initWindow; the first call that finds both conditions met routes onward and finishes. Most
 * methods start with a PatchProxy.proxy call; when it reports isSupported, the method returns at
 * once, or returns the result it carries.
 */
package com.renrazo.campai.entrance.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.router.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.AgreementManager
import com.renrazo.campai.AgreementSettings
import com.renrazo.campai.CampaiApplication
import com.renrazo.campai.R
import com.renrazo.campai.api.account.AccountApi
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.campai.xspace.common.EventTracker
import com.renrazo.campai.xspace.common.LauncherPresenter
import com.renrazo.doraemon.UserFlagStore
import com.renrazo.doraemon.activity.ActivityStack
import java.util.Observable
import java.util.Observer

class LauncherActivity : BaseActivity(), Observer {

    /**
     * Set once in initData from AgreementSettings and cleared only by onAgree; while it is true,
     * initWindow does nothing.
     */
    var agreementRequired = false
    /**
     * Becomes true once boot is known to be finished, through the delayed block in initData,
     * through update() or through onAgree; initWindow needs it.
     */
    var bootFinished = false

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return newLauncherPresenter(context)
    }

    /**
     * Order matters: the boot observer is added before the duplicate check, so a duplicate that
     * finishes is also unregistered by finish(). The 800 ms delay applies to both branches, and
     * finish() removes its callback if it runs first.
     */
    override fun initData() {
        if (PatchProxy
                        .proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 16001).isSupported) {
            return
        }
        super.initData()
        EventTracker.trackEvent("landing_page", "launch_page")
        val application = CampaiApplication.getInstance()
        // Registers for a boot notification only while boot is still running; if boot has already
        // finished, the delayed block below reads that directly. A null application skips
        // registration.
        if (application != null && !application.isBootFinished()) {
            com.ss.android.agilelogger.a_2.b("LauncherActivity", "addBootObserver...")
            CampaiApplication.getInstance()?.addBootObserver(this)
        }
        // A duplicate launch finishes here and does none of the agreement or routing work.
        if (finishDuplicateMain()) {
            return
        }
        agreementRequired = AgreementSettings.shouldShowAgreement()
        if (agreementRequired) {
            // Returns without touching bootFinished; that flag is set later by update() or by
            // onAgree.
            getMainHandler().postDelayed({
                if (PatchProxy
                                .proxy(arrayOf<Any>(), this,
                                        changeQuickRedirect, false, 15994).isSupported) {
                    return@postDelayed
                }
                showAgreementDialog()
            }, 800L)
            return
        }
        getMainHandler().postDelayed({
            if (PatchProxy
                            .proxy(arrayOf<Any>(), this,
                                    changeQuickRedirect, false, 15995).isSupported) {
                return@postDelayed
            }
            val currentApplication = CampaiApplication.getInstance()
            // Example: if boot finished before this block runs, bootFinished becomes true and
            // initWindow routes on; if not, it stays false and initWindow returns, leaving
            // update() to call it when boot completes.
            bootFinished =
                    currentApplication != null && currentApplication.isBootFinished()
            com.ss.android.agilelogger.a_2.b("LauncherActivity", "enterRealPage 1...")
            initWindow()
        }, 800L)
    }

    override fun shouldEnableSwipeBack(): Boolean {
        return false
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.gk
    }

    override fun allowRedirectToMain(): Boolean {
        return true
    }

    /**
     * Does nothing until the agreement is settled and boot has finished, so several paths can call
     * it. Otherwise it takes exactly one of three branches and then finishes: login when an
     * account service is found and reports no login, routing by the intent when the main-page flag
     * is set, or else the "//landing" call.
     */
    private fun initWindow() {
        if (PatchProxy
                        .proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 16004).isSupported) {
            return
        }
        if (!agreementRequired && bootFinished) {
            val accountService = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class) as AccountApi?
            if (accountService != null && !accountService.isLogin()) {
                val loginService = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class) as AccountApi?
                loginService?.login(getActivityContext(), "launch_page", true)
            } else if (hasShownMainPage()) {
                routeFromIntent()
            } else {
                i.a(this, "//landing").a()
            }
            // Also runs after routeFromIntent, which may already have finished the activity
            // itself.
            finish()
        }
    }

    /**
     * Reads the "sp_shown_main" flag from UserFlagStore for the logged-in user id; the id passed
     * is null when no account service is found.
     */
    private fun hasShownMainPage(): Boolean {
        val result = PatchProxy
                .proxy(arrayOf<Any>(), this,
                        changeQuickRedirect, false, 16006)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val accountService = com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class) as AccountApi?
        return UserFlagStore.isFlagSet(accountService?.getLoginUserId(), "sp_shown_main")
    }

    /**
     * Extracts a URI from the launching intent through LaunchUriHelper. A null or invalid URI
     * takes the "//main" call; any other URI goes to handleLaunchUri.
     */
    private fun routeFromIntent() {
        if (PatchProxy
                        .proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 16007).isSupported) {
            return
        }
        val intent = intent
        val uri = LaunchUriHelper.extractUri(intent)
        if (uri == null || !LaunchUriHelper.isValidUri(uri)) {
            i.a(this, "//main").a()
            return
        }
        handleLaunchUri(uri)
    }

    private fun handleLaunchUri(uri: Uri) {
        if (PatchProxy
                        .proxy(arrayOf<Any>(uri), this,
                                changeQuickRedirect, false, 16009).isSupported) {
            return
        }
        // A URI that is valid but not a main-page URI finishes the launcher without handing the
        // URI on.
        if (!LaunchUriHelper.isMainPageUri(uri)) {
            finishSafely()
            return
        }
        // Defaults to false when the intent lacks the extra; LaunchUriHelper.handleLaunch receives
        // it together with the URI.
        val isFromSelf = intent.getBooleanExtra("is_from_self", false)
        com.ss.android.agilelogger.a_2.a("LauncherActivity",
                "doOnCreate >>> activity size: " + ActivityStack.getActivityCount())
        LaunchUriHelper.handleLaunch(getActivityContext(), isFromSelf, uri)
        finishSafely()
    }

    /**
     * Calls finish() only when the activity is not already finishing.
     */
    private fun finishSafely() {
        if (PatchProxy
                        .proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 15999).isSupported) {
            return
        }
        if (!isFinishing) finish()
    }

    /**
     * Returns true after finishing the activity, which tells initData to stop.
     */
    private fun finishDuplicateMain(): Boolean {
        val result = PatchProxy
                .proxy(arrayOf<Any>(), this,
                        changeQuickRedirect, false, 16010)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A launcher intent that does not start a new task belongs to an already running app instance.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            // Both checks are needed: a non-root activity started by any other action or category
            // is kept and goes on to the agreement and routing steps.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null
                    && action == Intent.ACTION_MAIN) {
                com.ss.android.agilelogger.a_2.a("LauncherActivity",
                        "finish duplicate MainActivity")
                finish()
                return true
            }
        }
        return false
    }

    /**
     * Shows the dialog through safeShow, tagged with the class's simple name. Only onAgree is set
     * on the listener, so nothing moves on until the user agrees.
     */
    private fun showAgreementDialog() {
        if (PatchProxy
                        .proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 16012).isSupported) {
            return
        }
        val dialog = AgreementDialogFragment()
        dialog.listener = object : AgreementDialogFragment.OnAgreeListener {
            override fun onAgree() {
                if (PatchProxy
                                .proxy(arrayOf<Any>(), this,
                                        changeQuickRedirect, false, 15996).isSupported) {
                    return
                }
                com.ss.android.agilelogger.a_2.b("LauncherActivity", "enterRealPage 2...")
                // This clears the flag, reads the boot state again and calls initWindow; if boot
                // has not finished, update() calls initWindow later.
                this@LauncherActivity.agreementRequired = false
                // Throws if no application instance exists; the accepted state is stored through
                // AgreementManager before routing.
                val application = CampaiApplication.getInstance()!!
                AgreementManager.setAgreementAccepted(application, true)
                // The OR keeps a true value that update() may already have set while the dialog
                // was open.
                this@LauncherActivity.bootFinished =
                        this@LauncherActivity.bootFinished || application.isBootFinished()
                this@LauncherActivity.initWindow()
            }
        }
        dialog.safeShow(supportFragmentManager,
                AgreementDialogFragment::class.java.simpleName)
    }

    /**
     * Called by the java.util.Observable the activity was added to, on whichever thread notifies
     * it, so the flag change and initWindow are moved to the UI thread. A finishing activity
     * ignores the notification.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (PatchProxy
                        .proxy(arrayOf<Any?>(o, arg), this,
                                changeQuickRedirect, false, 16003).isSupported) {
            return
        }
        if (isFinishing) {
            return
        }
        com.ss.android.agilelogger.a_2.a("LauncherActivity", "update enterRealPage")
        runOnUiThread(
                {
                    if (PatchProxy
                                    .proxy(arrayOf<Any>(), this,
                                            changeQuickRedirect,
                                            false, 15997).isSupported) {
                        return@runOnUiThread
                    }
                    // Boot is treated as finished on any notification; neither argument is read.
                    bootFinished = true
                    initWindow()
                }
        )
    }

    /**
     * Besides finishing, removes every queued callback and message on the main handler, which
     * cancels a pending 800 ms block from initData. It also unregisters the boot observer, so
     * update() is not called again.
     */
    override fun finish() {
        if (PatchProxy
                        .proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 16011).isSupported) {
            return
        }
        super.finish()
        getMainHandler().removeCallbacksAndMessages(null)
        CampaiApplication.getInstance()?.removeBootObserver(this)
    }

    /**
     * Builds the presenter returned by createPresenter, unless a patched result is supplied.
     */
    fun newLauncherPresenter(context: Context): LauncherPresenter {
        val result = PatchProxy
                .proxy(arrayOf<Any>(context), this,
                        changeQuickRedirect, false, 16000)
        if (result.isSupported) {
            return result.result as LauncherPresenter
        }
        return LauncherPresenter(context)
    }

    override fun onCreate(bundle: Bundle?) {
        // The onTrace calls with true and false mark the start and end of the super call.
        ActivityAgent.onTrace("com.renrazo.campai.entrance.launcher.LauncherActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.renrazo.campai.entrance.launcher.LauncherActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.campai.entrance.launcher.LauncherActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.campai.entrance.launcher.LauncherActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.campai.entrance.launcher.LauncherActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.campai.entrance.launcher.LauncherActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.campai.entrance.launcher.LauncherActivity", "onWindowFocusChanged",
                true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in the class, alongside that call's own method
         * number.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
