/*
 * Hosts the login flow in a single fragment container. initData sizes two views from the screen
 * height and then calls initWindow: right away if LoginManager already has an access token,
 * otherwise when a registered LoginListener reports success. initWindow adds either the one-key
 * fragment or the mobile fragment, depending on LoginConfig. LoginPresenter, created through
 * createPresenter, holds currentTag, which onBackPressed reads to choose between closing the
 * screen and stepping back from the mobile fragment to the one-key fragment. showFragment and
 * switchFragment replace whatever the container holds, and the companion keeps the hint view's y
 * position readable through scrollOffset.
 */
package com.renrazo.campai.account.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.account.AccountManager
import com.renrazo.campai.account.LoginListener
import com.renrazo.campai.account.LoginManager
import com.renrazo.campai.account.config.LoginConfig
import com.renrazo.campai.account.log.LoginLogger
import com.renrazo.campai.account.fragment.MobileLoginFragment
import com.renrazo.campai.account.fragment.OnekeyLoginFragment
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.FragmentHelper
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.campai.xspace.event.LoginCancelEvent
import com.renrazo.doraemon.utility.InputUtils
import com.ss.android.messagebus.BusProvider

class LoginActivity : BaseActivity(), MvpView {
  companion object {
    @JvmField
    var changeQuickRedirect2: ChangeQuickRedirect? = null
    @JvmField
    var hintY: Float = 0f

    /**
     * Both accessors go through PatchProxy first and then read or write hintY; in this class, only
     * the Runnable posted by initData sets it.
     */
    var scrollOffset: Float
      get() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(),
            this, LoginActivity.changeQuickRedirect2, false, 13378)
        return if (patchProxyResult.isSupported) patchProxyResult.result as Float else hintY
      }
      set(f) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(f),
            this, LoginActivity.changeQuickRedirect2, false, 13379)
        if (patchProxyResult.isSupported) {
          return
        }
        hintY = f
      }
  }

  /**
   * initWindow creates each fragment lazily and reuses an existing instance. oneKeyFragment stays
   * null if one-key login was off when initWindow ran, and onBackPressed relies on that to decide
   * whether to close the screen.
   */
  private var oneKeyFragment: OnekeyLoginFragment? = null
  private var mobileFragment: MobileLoginFragment? = null

  override fun createPresenter(context: Context?): MvpPresenter<*> {
    return createLoginPresenter(context)
  }

  override fun getDefaultAnimType(): Int {
    return 1
  }

  override fun getContentViewLayoutId2(): Int {
    return R.layout.a2
  }

  override fun onCreate(bundle: Bundle?) {
    ActivityAgent.onTrace("com.renrazo.campai.account.activity.LoginActivity", "onCreate", true)
    val patchProxyResult = PatchProxy.proxy(arrayOf(bundle), this, LoginActivity.changeQuickRedirect2, false, 13385)
    if (patchProxyResult.isSupported) {
      ActivityAgent.onTrace("com.renrazo.campai.account.activity.LoginActivity", "onCreate", false)
      return
    }
    super.onCreate(bundle)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    ActivityAgent.onTrace("com.renrazo.campai.account.activity.LoginActivity", "onCreate", false)
  }

  fun createLoginPresenter(context: Context?): LoginPresenter {
    val patchProxyResult = PatchProxy.proxy(arrayOf(context),
        this, LoginActivity.changeQuickRedirect2, false,
        13397)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as LoginPresenter
    }
    return LoginPresenter(context)
  }

  override fun initViews() {

  }

  override fun initData() {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, LoginActivity.changeQuickRedirect2, false, 13388)
    if (patchProxyResult.isSupported) {
      return
    }
    // Both sizes scale with screen height and are truncated by toInt. On a 2000 px tall screen,
    // the hint's bottomMargin becomes 2000 * 0.073891625 = 147.78, so 147, and the xa container's
    // height becomes 2000 * 0.2955665 = 591.13, so 591.
    findViewById<CommonToolbarLayout>(R.id.a8p).setIsLightStatusBar(false)
    (findViewById<TextView>(R.id.x9).getLayoutParams() as RelativeLayout.LayoutParams).bottomMargin =
        (ScreenUtils.getScreenHeight() * 0.073891625f).toInt()
    findViewById<RelativeLayout>(R.id.xa).getLayoutParams().height =
        (ScreenUtils.getScreenHeight() * 0.2955665f).toInt()
    // TextUtils.isEmpty treats a null token like an empty one, so in both cases the window waits
    // for the listener's onSuccess instead of opening now.
    if (TextUtils.isEmpty(LoginManager.getInstance().accessToken)) {
      AccountManager.getInstance().registerLoginListener(object : LoginListener {
        override fun onSuccess() {
          val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(),
              this, LoginActivity.Companion.changeQuickRedirect2, false, 13381)
          if (patchProxyResult.isSupported) {
            return
          }
          initWindow()
        }
      })
    } else {
      initWindow()
    }
    // View.post defers the read to a later message on the main thread, after the pending layout,
    // so hintView.y reflects where the hint was actually placed rather than its value before
    // layout.
    findViewById<TextView>(R.id.x9).post(object : Runnable {
      override fun run() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(),
            this, LoginActivity.Companion.changeQuickRedirect2, false, 13382)
        if (patchProxyResult.isSupported) {
          return
        }
        val hintView = findViewById<TextView>(R.id.x9)
        LoginActivity.Companion.scrollOffset = hintView.y
      }
    })
  }

  override fun initListeners() {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this,
        LoginActivity.changeQuickRedirect2, false, 13390)
    if (patchProxyResult.isSupported) {
      return
    }
    findViewById<FrameLayout>(R.id.m7).setOnTouchListener(object : View.OnTouchListener {
      override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(view, motionEvent),
            this, LoginActivity.Companion.changeQuickRedirect2, false, 13380)
        if (patchProxyResult.isSupported) {
          return patchProxyResult.result as Boolean
        }
        // Only ACTION_DOWN hides the keyboard. Returning false leaves the event unconsumed, so the
        // container's own touch handling still proceeds.
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
          InputUtils.hideSoftInput(this@LoginActivity.getApplicationContext())
        }
        return false
      }
    })
  }

  /**
   * The presenter is told about the back press first. The screen then closes and posts
   * LoginCancelEvent unless the mobile fragment is current and a one-key fragment exists to return
   * to. For example, if mobile was reached via switchFragment from one-key, back goes to one-key
   * and hides the toolbar; if mobile was the first screen, back closes.
   */
  override fun onBackPressed() {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this,
        LoginActivity.changeQuickRedirect2, false, 13394)
    if (patchProxyResult.isSupported) {
      return
    }
    (presenter as LoginPresenter).onBackPressed()
    if (oneKeyFragment == null || (presenter as LoginPresenter).currentTag != SelectFragmentTag.Mobile) {
      BusProvider.post(LoginCancelEvent())
      finish()
      return
    }
    (presenter as LoginPresenter).setCurrentTag(SelectFragmentTag.ONE_KEY)
    setToolbarVisible(false)
    showFragment(oneKeyFragment)
  }

  private fun initWindow() {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this,
        LoginActivity.changeQuickRedirect2, false, 13395)
    if (patchProxyResult.isSupported) {
      return
    }
    // One-key login wins whenever LoginConfig enables it. The presenter's tag is set before the
    // fragment is added, so currentTag matches the shown fragment. This first fragment is added,
    // while later changes go through replaceFragment in showFragment.
    if (LoginConfig.isOneKeyEnabled()) {
      (presenter as LoginPresenter).setCurrentTag(SelectFragmentTag.ONE_KEY)
      if (oneKeyFragment == null) {
        oneKeyFragment = OnekeyLoginFragment()
      }
      FragmentHelper.addFragment(this, oneKeyFragment!!, R.id.m7)
      LoginLogger.logOneKeyShow((presenter as LoginPresenter).scene)
      return
    }
    (presenter as LoginPresenter).setCurrentTag(SelectFragmentTag.Mobile)
    if (mobileFragment == null) {
      mobileFragment = MobileLoginFragment()
    }
    FragmentHelper.addFragment(this, mobileFragment!!, R.id.m7)
    LoginLogger.logLoginShow((presenter as LoginPresenter).scene)
  }

  /**
   * A null fragment is ignored. Otherwise the container's content is replaced without touching the
   * presenter tag or the toolbar, so callers such as onBackPressed and switchFragment update those
   * themselves.
   */
  fun showFragment(fragment: Fragment?) {
    val patchProxyResult = PatchProxy.proxy(arrayOf(fragment),
        this, LoginActivity.changeQuickRedirect2, false,
        13389)
    if (patchProxyResult.isSupported) {
      return
    }
    if (fragment == null) {
      return
    }
    FragmentHelper.replaceFragment(this, fragment, R.id.m7)
  }

  fun switchFragment(fragment: Fragment?) {
    val patchProxyResult = PatchProxy.proxy(arrayOf(fragment),
        this, LoginActivity.changeQuickRedirect2, false,
        13392)
    if (patchProxyResult.isSupported) {
      return
    }
    if (fragment == null) {
      return
    }
    // Only a MobileLoginFragment updates the tag, shows the toolbar and logs with the fixed scene
    // oneclick_login; other fragment types are shown with no state change. The Mobile tag set here
    // is what later lets onBackPressed return to the one-key fragment.
    if (fragment is MobileLoginFragment) {
      (presenter as LoginPresenter).setCurrentTag(SelectFragmentTag.Mobile)
      setToolbarVisible(true)
      LoginLogger.logLoginShow("oneclick_login")
    }
    showFragment(fragment)
  }

  private fun setToolbarVisible(visible: Boolean) {
    val patchProxyResult = PatchProxy.proxy(arrayOf(visible), this,
        LoginActivity.changeQuickRedirect2, false, 13386)
    if (patchProxyResult.isSupported) {
      return
    }
    // The left toolbar action is routed to onBackPressed, so the toolbar button follows the same back
    // rules.
    if (visible) {
      // Each time the toolbar is shown, the left icon is set and a new listener is installed.
      // Hiding it only sets GONE, so the listener from an earlier call stays attached.
      findViewById<CommonToolbarLayout>(R.id.a8p).setVisibility(View.VISIBLE)
      findViewById<CommonToolbarLayout>(R.id.a8p).findActionView(CommonToolbarLayout.ToolbarAlignType.LEFT)
          .setCompoundDrawablesWithIntrinsicBounds(R.drawable.qz, 0, 0, 0)
      findViewById<CommonToolbarLayout>(R.id.a8p)
          .setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onAction(action: Int) {
              val patchProxyResult = PatchProxy.proxy(arrayOf(action),
                  this, LoginActivity.Companion.changeQuickRedirect2, false,
                  13383)
              if (patchProxyResult.isSupported) {
                return
              }
              if (action == CommonToolbarLayout.ToolbarAlignType.LEFT) {
                this@LoginActivity.onBackPressed()
              }
            }
          })
      return
    }
    findViewById<CommonToolbarLayout>(R.id.a8p).visibility = View.GONE
  }

  override fun shouldEnableSwipeBack(): Boolean {
    return false
  }

  override fun allowRedirectToMain(): Boolean {
    return true
  }

  /**
   * Unlike the back path, this closes without posting LoginCancelEvent; the presenter's onDismiss
   * runs before finish.
   */
  fun dismissLogin() {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(),
        this, LoginActivity.changeQuickRedirect2, false,
        13391)
    if (patchProxyResult.isSupported) {
      return
    }
    (presenter as LoginPresenter).onDismiss()
    finish()
  }

  /**
   * Forwards the flag to the toolbar; initData sets it to false when the screen starts.
   */
  fun setStatusBarLight(light: Boolean) {
    val patchProxyResult = PatchProxy.proxy(arrayOf(light),
        this, LoginActivity.changeQuickRedirect2, false,
        13396)
    if (patchProxyResult.isSupported) {
      return
    }
    findViewById<CommonToolbarLayout>(R.id.a8p).setIsLightStatusBar(light)
  }

  override fun onResume() {
    ActivityAgent.onTrace("com.renrazo.campai.account.activity.LoginActivity", "onResume", true)
    super.onResume()
    ActivityAgent.onTrace("com.renrazo.campai.account.activity.LoginActivity", "onResume", false)
  }

  override fun onStart() {
    ActivityAgent.onTrace("com.renrazo.campai.account.activity.LoginActivity", "onStart", true)
    super.onStart()
    ActivityAgent.onTrace("com.renrazo.campai.account.activity.LoginActivity", "onStart", false)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    ActivityAgent.onTrace("com.renrazo.campai.account.activity.LoginActivity", "onWindowFocusChanged",
        true)
    super.onWindowFocusChanged(hasFocus)
  }
}
