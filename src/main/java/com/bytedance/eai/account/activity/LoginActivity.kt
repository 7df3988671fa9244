/*
 * Runs the login screen: it chooses between the one-key fragment and the mobile fragment, shows
 * the chosen one in the nw container, and moves between them on back presses and on calls from the
 * fragments. The fragment choice waits for oneKeyNetType. When that value is missing, a phone-info
 * fetch and a 200 ms timer both call initFragments, and the fragmentsShown flag lets only the
 * first caller act. LoginViewModel keeps the selected tag, which onBackPressed and
 * showNextFragment read and change. onLoginSuccess and the final back press both post Reserved
 * before finishing. The companion keeps the hint's top y for other code to read.
 */
package com.bytedance.eai.account.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.account.LoginManager
import com.bytedance.eai.account.OneKeyLoginHelper
import com.bytedance.eai.account.OneKeyLoginListener
import com.bytedance.eai.account.config.LoginConfig
import com.bytedance.eai.account.fragment.MobileLoginFragment
import com.bytedance.eai.account.fragment.OnekeyLoginFragment
import com.bytedance.eai.account.support.AccountLogger as LoginEventReporter
import com.bytedance.eai.api.update.UpdateApi
import com.bytedance.eai.arch.common.KeyboardHelper
import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.replaceBackFragment
import com.bytedance.eai.guix.replaceFragment
import com.bytedance.eai.guix.replaceFragmentNoAnimation
import com.bytedance.eai.uikit.utils.DisplayUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.eai.xspace.usersession.Reserved
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.router.i
import com.ss.android.messagebus.BusProvider
import com.renrazo.campai.R

class LoginActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Created lazily in initFragments, so it stays null when one-key login is off; onBackPressed
     * uses that null to decide whether it can return to the one-key screen.
     */
    private var oneKeyLoginFragment: OnekeyLoginFragment? = null
    private var mobileLoginFragment: MobileLoginFragment? = null
    /**
     * Set by the first initFragments call, so the later of the fetch callback and the timer does
     * nothing.
     */
    private var fragmentsShown = false

    override fun getContentViewLayoutId() = R.layout.a2

    override fun getActivityAnimType(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug("tag_init", "login onCreate")
        InitScheduler.registerMainActivity(this)
        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONCREATE2SUPER)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONCREATE2SUPER)
        super.onCreate(savedInstanceState)
        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONCREATEEND)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONCREATEEND)
        viewModel.parseIntent(intent, savedInstanceState)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initViews()
        initListeners()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        Logger.debug("tag_init", "login onResume")
        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONRESUME2SUPER)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONRESUME2SUPER)
        super.onResume()
        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONRESUMEEND)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONRESUMEEND)
    }

    override fun forceFinish(): Boolean {
        return true
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun onBackPressed() {
        viewModel.syncTag()
        // Going back returns to the one-key screen only when that fragment was created and the
        // mobile screen is the one selected. In every other case the activity closes.
        if (oneKeyLoginFragment != null && viewModel.getSelectedTag() == SelectFragmentTag.Mobile) {
            viewModel.setSelectedTag(SelectFragmentTag.ONE_KEY)
            setTitleBarVisible(false)
            showFragment(oneKeyLoginFragment)
        } else {
            // Reserved is posted on every exit path, here and in onLoginSuccess.
            BusProvider.post(Reserved())
            finish()
        }
    }

    private fun initViews() {
        findViewById<CommonToolbarLayout>(R.id.adp).setIsLightStatusBar(false)
        findViewById<CommonToolbarLayout>(R.id.adp)?.setCloseButton(R.drawable.xm, object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                onBackPressed()
            }
        })
        findViewById<CommonToolbarLayout>(R.id.adp).visibility = View.INVISIBLE
        val params = (findViewById<TextView>(R.id.a0f).layoutParams as RelativeLayout.LayoutParams)
        // The margin is a share of the screen height, cut to an int: with a screen height of 2000
        // it is 226 px, and the image height below becomes 616 px.
        params.topMargin = (DisplayUtils.screenHeight * 0.11311054f).toInt()

        findViewById<ImageView>(R.id.a0g).layoutParams.height = (DisplayUtils.screenHeight * 0.3084833f).toInt()

        Logger.info(TAG, "initViews():   netType.isEmpty()" + TextUtils.isEmpty(LoginManager.getInstance().oneKeyNetType))

        // With no network type known yet, the fragments are set up after the phone-info fetch
        // completes or after 200 ms, whichever happens first. This keeps the screen from waiting
        // on a slow fetch.
        if (TextUtils.isEmpty(LoginManager.getInstance().oneKeyNetType)) {
            OneKeyLoginHelper.Companion.getInstance().fetchOneKeyPhoneInfo(object : OneKeyLoginListener {
                override fun onComplete() {
                    initFragments()
                }
            })

            Handler().postDelayed(Runnable {
                initFragments()
            }, 200)
        } else {
            initFragments()
        }
        // The TextView's y is read in a posted runnable, after layout. Until then hintTopY still
        // holds 0f, or the value left by an earlier instance, because it lives in the companion.
        findViewById<TextView>(R.id.a0f).post(Runnable {
            hintTopY = findViewById<TextView>(R.id.a0f).y
        })
    }

    fun getTitleBarHeight(): Int {
        Logger.debug(TAG, "getTitleBarHeight(): " + findViewById<CommonToolbarLayout>(R.id.adp).inItHeight + " ")
        return findViewById<CommonToolbarLayout>(R.id.adp).inItHeight
    }

    private fun initListeners() {
        // Any touch-down in the container hides the keyboard. Returning false leaves the touch
        // unconsumed, so the event continues to be handled as usual.
        findViewById<FrameLayout>(R.id.nw)!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    KeyboardHelper.hideKeyboard(applicationContext)
                }
                return false
            }

        })
        // When no UpdateApi instance comes back, no update check runs. onDestroy clears the
        // listener set up by this check.
        val updateApi = a_2.a(UpdateApi::class)
        updateApi?.checkAppUpdate(this, false)
    }

    fun initFragments() {
        Logger.info(TAG, "initFragments():   isShowFragment$fragmentsShown  isOpenOneKeyLogin:" + LoginConfig.isOpenOneKeyLogin())
        if (fragmentsShown) {
            return
        }
        fragmentsShown = true

        // LoginConfig decides the first screen. The tag and the enter event match the fragment
        // shown, and the enter source comes from the launch intent.
        if (LoginConfig.isOpenOneKeyLogin()) {
            viewModel.setSelectedTag(SelectFragmentTag.ONE_KEY)
            if (oneKeyLoginFragment == null) {
                oneKeyLoginFragment = OnekeyLoginFragment()
            }
            replaceFragmentNoAnimation(this, oneKeyLoginFragment!!, R.id.nw)
            LoginEventReporter.reportOneClickLoginEnter(viewModel.enterFrom)
        } else {
            viewModel.setSelectedTag(SelectFragmentTag.Mobile)
            if (mobileLoginFragment == null) {
                mobileLoginFragment = MobileLoginFragment()
            }
            replaceFragmentNoAnimation(this, mobileLoginFragment!!, R.id.nw)
            LoginEventReporter.reportVerificationLoginEnter(viewModel.enterFrom)
        }
    }

    fun setTitleBarVisible(visible: Boolean) {
        if (visible) {
            findViewById<CommonToolbarLayout>(R.id.adp).visibility = View.VISIBLE
        } else {
            findViewById<CommonToolbarLayout>(R.id.adp).visibility = View.INVISIBLE
        }
    }

    fun showFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // Fragments that are null are ignored. onBackPressed uses this to show the one-key
        // fragment again.
        replaceBackFragment(this, fragment, R.id.nw)
    }

    /**
     * Called to move forward to another fragment. A mobile fragment reached this way marks Mobile
     * as selected and shows the toolbar, so a later back press returns to one-key. Its enter event
     * gets the fixed source "oneclick_login".
     */
    fun showNextFragment(fragment: Fragment?) {
        Logger.info(TAG, "showNextFragment(): $fragment ")
        if (fragment == null) {
            return
        }
        if (fragment is MobileLoginFragment) {
            viewModel.setSelectedTag(SelectFragmentTag.Mobile)
            setTitleBarVisible(true)
            LoginEventReporter.reportVerificationLoginEnter("oneclick_login")
        }

        replaceFragment(this, fragment, R.id.nw)
    }

    fun setLightStatusBar(lightStatusBar: Boolean) {
        findViewById<CommonToolbarLayout>(R.id.adp).setIsLightStatusBar(lightStatusBar)
    }

    fun onLoginSuccess() {
        Logger.info(TAG, "onLoginSuccess():   isLogin" + LoginManager.getInstance().isLoggedIn + "   isHasLanding:" + LoginManager.getInstance().hasLanded())

        // The route string depends on the login state: a logged-in user who has not landed gets
        // "//landing". Otherwise, sp_shown_main is first written to the preferences named by the
        // user id, or by an empty name when userId is null, and then "//main" is used.
        if (LoginManager.getInstance().isLoggedIn) {
            if (!LoginManager.getInstance().hasLanded()) {
                i.a(this, "//landing").a()
            } else {
                SPUtils.getInstance(applicationContext, LoginManager.getInstance().userId ?: "")
                        .put("sp_shown_main", true)
                i.a(this, "//main").a()
            }
        }
        // This runs whether or not the user is logged in, so the activity always closes here.
        BusProvider.post(Reserved())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        val updateApi = a_2.a(UpdateApi::class)
        updateApi?.clearUpdateListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Logger.info("TAG_INIT", "endTrace gotoPage " + this::class.java.name)
        com.bytedance.apm.trace.b.a(2, this::class.java.name, 20000L)
    }

    companion object {

        internal val TAG = "LoginActivity"
        /**
         * Shared by every instance because it lives in the companion. initViews sets it and
         * getTopOffset returns it.
         */
        var hintTopY: Float = 0f

        fun getTopOffset(): Float = hintTopY
    }
}
