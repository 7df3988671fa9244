/*
 * Runs the splash screen and decides where the app goes on each launch. onResume calls
 * routeOnLaunch, which finishes duplicate icon launches and then picks one of four paths: basic
 * mode, the privacy dialogs, entering the real page, or waiting for initialization. enterRealPage
 * does nothing unless mShouldShowAgreement is false and mInitComplete is true. If initialization
 * is still pending, the activity registers itself as an Observer of ApplicationHolder, and update
 * later sets mInitComplete and calls enterRealPage on the UI thread. finish cancels pending
 * handler posts and unregisters the observer.
 */
package com.bytedance.eai.launcher

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.launcher.LauncherApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.io.SafeJson
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.launcher.privacy.PrivacyConfirmState
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.router.i
import com.renrazo.campai.R

import java.util.Observable
import java.util.Observer

class LauncherActivity : com.bytedance.eai.xspace.mvvm.BaseActivity(),
    Observer {

    /**
     * Set from LauncherApi.isFirstInstallLaunch in routeOnLaunch, and cleared by onConfirm in
     * either privacy dialog; while it is true, enterRealPage returns without doing anything.
     */
    private var mShouldShowAgreement: Boolean = false

    /**
     * Becomes true when ApplicationHolder is already initialized at routing time, or when update
     * is notified later.
     */
    private var mInitComplete: Boolean = false

    /**
     * Kept so that a launch-path showPrivacyDialog call can skip showing a second dialog while
     * either one is visible.
     */
    private var agreementDialog: AgreementDialogFragment? = null
    private var agreementTipsDialog: AgreementTipsDialogFragment? = null

    override fun enableSwipeBack() = false

    override fun forceFinish() = true

    override fun getContentViewLayoutId() = R.layout.g7

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.debug("tag_init", "splash onCreate")
        InitScheduler.registerSplashActivity(this)
        InitScheduler.onPeriodStart(InitPeriod.SPLASH_ONCREATE2SUPER)
        InitScheduler.onPeriodEnd(InitPeriod.SPLASH_ONCREATE2SUPER)
        super.onCreate(savedInstanceState)
        InitScheduler.onPeriodStart(InitPeriod.SPLASH_SUPER2ONCREATEEND)
        InitScheduler.onPeriodEnd(InitPeriod.SPLASH_SUPER2ONCREATEEND)
    }

    override fun onResume() {
        Logger2.debug("tag_init", "splash onResume")
        InitScheduler.onPeriodStart(InitPeriod.SPLASH_ONRESUME2SUPER)
        InitScheduler.onPeriodEnd(InitPeriod.SPLASH_ONRESUME2SUPER)
        super.onResume()
        InitScheduler.onPeriodStart(InitPeriod.SPLASH_SUPER2ONRESUMEEND)
        InitScheduler.onPeriodEnd(InitPeriod.SPLASH_SUPER2ONRESUMEEND)
        // Routing runs on every resume, not only on first creation, so coming back to this
        // activity repeats the whole decision.
        routeOnLaunch()
    }

    private fun routeOnLaunch() {
        if (!ApplicationHolder.isInitialized) {
            Logger2.info("LauncherActivity", "addBootObserver...")
            ApplicationHolder.addObserver(this)
        }
        // A duplicate launch returns here after the observer was added; finish removes the
        // observer again.
        if (finishDuplicateMain()) {
            return
        }
        // A missing LauncherApi counts as not a first install, so no agreement is shown.
        mShouldShowAgreement = com.bytedance.news.common.service.manager.a.a.a(LauncherApi::class)?.let {
            it.isFirstInstallLaunch(applicationContext)
        } ?: false

        // onDecline in the tips dialog writes this flag, so every later launch takes this branch
        // before the agreement check.
        val isBasicMode = SPUtils.getInstance(this, "entrance.launch").getBoolean("sp_key_is_basic_mode", false)
        if (isBasicMode) {
            i.a(this, "campai://webview?url=http%3A%2F%2Fbasic.example%2Fpages%2Fbasic_functionpage&wait_dom_ready=1&hide_bar=1")
                .a();
            com.bytedance.apm.trace.b.a(2, "BasicMode", 20000L);
        } else if (mShouldShowAgreement) {
            Logger2.info("LaunchTrace", "endTrace gotoPage PrivacyDialog");
            com.bytedance.apm.trace.b.a(1, "PrivacyDialog", 180000L);
            // The dialog is shown 200 ms later; finish clears the handler, so finishing within
            // that window cancels it.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    showPrivacyDialog(true)
                }
            }, 200L)
        } else if (ApplicationHolder.isInitialized) {
            mInitComplete = true
            enterRealPage()
        } else {
            // mInitComplete stays false here, so the real page waits until update arrives through
            // the observer added above.
            PrivacyConfirmState.confirm(true)
        }
    }

    /**
     * Called from routeOnLaunch and update. Once both gates pass, it sends logged-out users to
     * login, sends users whose sp_shown_main flag is false to "//landing", and otherwise handles
     * the deep link; every one of these paths ends in finish.
     */
    fun enterRealPage() {
        Logger2.debug("tag_init", "enterRealPage mShouldShowAgreement $mShouldShowAgreement isInitComplete $mInitComplete")
        if (!mShouldShowAgreement) {
            if (!mInitComplete) {
                return
            }
            // Delayed tasks are only dispatched after the agreement is settled and initialization
            // has finished.
            InitScheduler.startDispatchDelayTask()
            //延迟初始化任务开始调度了
            Logger2.debug("tag_init", "startDispatchDaleyTask")

            val accountApi = com.bytedance.news.common.service.manager.a.a.a(AccountApi::class)
            // If AccountApi is null, the login check is skipped and the sp_shown_main check
            // decides.
            if (accountApi != null && !accountApi.isLogin()) {
                com.bytedance.news.common.service.manager.a.a.a(AccountApi::class)?.let {
                    it.gotoLogin2(this, "launch_page", true)
                }
            } else if (!hasShownMainPage()) {
                i.a(this, "//landing").a()
            } else {
                handleDeepLink();
            }
            finish();
        }
    }

    // 记录deeplink启动时，加载的页面名称
    private fun handleDeepLink() {
        val intent = intent!!;
        val uri = LaunchUriHelper.extractUri(intent);
        // Only a URI that LaunchUriHelper both extracts and classifies as a deep link goes to
        // handleUri; anything else falls to the "//main" call.
        if (uri != null && LaunchUriHelper.isDeepLink(uri)) {
            handleUri(uri);
            val scheme: String = if (uri.scheme.isNullOrEmpty()) "unknownScheme" else uri.scheme.toString()
            Logger2.info("TAG_INIT", "endTrace gotoPage $scheme");
            com.bytedance.apm.trace.b.a(
                2,
                scheme,
                20000L
            );
        } else {
            i.a(this, "//main").a()
        }
    }
    
    /**
     * A URI that LaunchUriHelper does not allow only finishes the activity. An allowed one is
     * passed to openPage with is_from_self, which is false when the intent or the extra is
     * missing.
     */
    private fun handleUri(uri: Uri) {
        if (!LaunchUriHelper.isAllowed(uri)) {
            finishIfNeeded()
            return
        }
        val fromSelf = intent?.getBooleanExtra("is_from_self", false);

        // The stack size is only logged; it does not change the path taken.
        val activitySize = ActivityStack.getStackActivitySize();
        Logger2.debug("LauncherActivity", "doOnCreate >>> activity size: $activitySize")

        LaunchUriHelper.openPage(this, fromSelf ?: false, uri);

        finishIfNeeded();
    }

    /**
     * Checks isFinishing so it does not call finish on an activity that is already finishing.
     */
    private fun finishIfNeeded() {
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Returns true, after finishing, only when this activity is not the task root and its intent
     * is ACTION_MAIN with CATEGORY_LAUNCHER. For example, tapping the icon while a task is already
     * running meets all three conditions, but a deep-link intent without the launcher category
     * continues.
     */
    private fun finishDuplicateMain(): Boolean {
        if (!isTaskRoot) { // 当前的Activity不是根Activity
            val intent: Intent? = intent
            // 非根Activity且由桌面图标启动时，说明是重复启动
            val action: String? = intent?.action
            if (intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true && action != null && action == Intent.ACTION_MAIN) {
                Logger2.debug("LauncherActivity", "finish duplicate MainActivity")
                finish()
                return true
            }
        }
        return false
    }

    /**
     * When needEnterRealPage is true (the launch path), nothing happens if either dialog is
     * already showing. The false case comes from the tips dialog's privacy link and always shows a
     * new dialog. Each call replaces agreementDialog; confirming accepts the agreement, and
     * closing opens the tips dialog.
     */
    fun showPrivacyDialog(needEnterRealPage: Boolean) {
        if (needEnterRealPage) {
            if (agreementDialog?.isVisible == true) {
                return
            }
            if (agreementTipsDialog?.isVisible == true) {
                return
            }
        }
        val pageEventParams = SafeJson.parseJsonObject(null)
        pageEventParams.put("popup_name", "privacy_protection")
        com.ss.android.common.b.a.a("popup_show", pageEventParams)
        agreementDialog = AgreementDialogFragment()
        agreementDialog?.listener = object : AgreementDialogFragment.AgreementDialogListener {
            override fun onConfirm() {
                Logger2.info("LauncherActivity", "enterRealPage 2...")
                mShouldShowAgreement = false
                val pageEventParams = SafeJson.parseJsonObject(null)
                pageEventParams.put("popup_name", "privacy_protection")
                pageEventParams.put("button_name", "agree")
                com.ss.android.common.b.a.a("click_button", pageEventParams)
                confirmPrivacyInit()
            }

            override fun onClose() {
                val pageEventParams = SafeJson.parseJsonObject(null)
                pageEventParams.put("popup_name", "privacy_protection")
                pageEventParams.put("button_name", "not_to_user")
                com.ss.android.common.b.a.a("click_button", pageEventParams)
                showPrivacyTipsDialog()
            }
        }
        agreementDialog?.safeShow(supportFragmentManager, AgreementDialogFragment::class.java.simpleName)
    }

    /**
     * The tips dialog has four outcomes. Confirming accepts like the main dialog. The privacy link
     * reopens the main dialog without the visibility check. Closing finishes the activity.
     * Declining stores the basic-mode flag, so the next routeOnLaunch takes the basic branch.
     */
    fun showPrivacyTipsDialog() {
        val pageEventParams = SafeJson.parseJsonObject(null)
        pageEventParams.put("popup_name", "privacy_protection_tips")
        com.ss.android.common.b.a.a("popup_show", pageEventParams)
        agreementTipsDialog = AgreementTipsDialogFragment()
        agreementTipsDialog?.listener = object : AgreementTipsDialogFragment.AgreementTipsListener {
            override fun onConfirm() {
                Logger2.info("LauncherActivity", "enterRealPage 2...")
                val pageEventParams = SafeJson.parseJsonObject(null)
                pageEventParams.put("popup_name", "privacy_protection_tips")
                pageEventParams.put("button_name", "agree_and_user")
                com.ss.android.common.b.a.a("click_button", pageEventParams)
                // The flag is cleared before confirmPrivacyInit so that a later enterRealPage call
                // is no longer blocked by the agreement.
                mShouldShowAgreement = false
                confirmPrivacyInit()
            }

            override fun onPrivacyClick() {
                showPrivacyDialog(false)
            }

            override fun onClose() {
                val pageEventParams = SafeJson.parseJsonObject(null)
                pageEventParams.put("popup_name", "privacy_protection_tips")
                pageEventParams.put("button_name", "quit")
                com.ss.android.common.b.a.a("click_button", pageEventParams)
                finish()
            }

            override fun onDecline() {
                // 跳转到基础模式
                i.a(this@LauncherActivity, "campai://webview?url=http%3A%2F%2Fbasic.example%2Fpages%2Fbasic_functionpage&wait_dom_ready=1&hide_bar=1")
                    .a();
                SPUtils.getInstance(this@LauncherActivity, "entrance.launch").put(
                    "sp_key_is_basic_mode", true)
            }
        }
        agreementTipsDialog?.safeShow(supportFragmentManager, AgreementDialogFragment::class.java.simpleName)
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it moves to the UI thread before
     * changing mInitComplete and calling enterRealPage.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (isFinishing) {
            return
        }
        Logger2.debug("LauncherActivity", "update enterRealPage")
        runOnUiThread(object : Runnable {
            override fun run() {
                mInitComplete = true
                enterRealPage()
            }
        })
    }

    /**
     * Clearing the handler cancels a pending dialog post, and removing the observer stops later
     * init notifications from reaching this activity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.m, R.anim.n)
        handler.removeCallbacksAndMessages(null)
        ApplicationHolder.removeObserver(this)
    }

    /**
     * The store is named by the logged-in user id, so each user has their own sp_shown_main flag;
     * a null AccountApi passes a null name.
     */
    private fun hasShownMainPage(): Boolean {
        val accountApi = com.bytedance.news.common.service.manager.a.a.a(AccountApi::class)
        val sp = SPUtils.getInstance(applicationContext, accountApi?.getLoginUserId())
        return sp.getBoolean("sp_shown_main", false)
    }

    /**
     * The first-install flag is written as false before PrivacyConfirmState.confirm, so the next
     * launch skips the privacy dialog.
     */
    fun confirmPrivacyInit() {
        Logger2.info("tag_init", "privateConfirmInit...")
        com.bytedance.news.common.service.manager.a.a.a(LauncherApi::class)?.let {
            it.updateFirstInstallLaunch()
        }
        PrivacyConfirmState.confirm(true)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    companion object
}
