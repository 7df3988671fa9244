/*
 * Runs the phone-number login screen, where the user types a number, requests an SMS code, enters
 * it and confirms. onCreate builds the view model, the captcha helper and the SMS sender with this
 * fragment as its listener. onViewCreated then loads fonts, sets up views and binds listeners, in
 * that order, because the text watchers apply the loaded typefaces. The sender calls back into the
 * fragment to drive the send-code button countdown, and the view model's loginStatus drives
 * loading, navigation, success and captcha prompts. A global-layout listener scrolls the root view
 * up when the visible window shrinks so the agreement text stays above the keyboard.
 */
package com.bytedance.eai.account.fragment

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.common.utility.UIUtils
import com.bytedance.eai.account.activity.LoginActivity
import com.bytedance.eai.account.captcha.CaptchaHelper
import com.bytedance.eai.account.captcha.SmsCaptchaSender
import com.bytedance.eai.account.fragment.viewmodel.MobileLoginViewModel
import com.bytedance.eai.account.support.AccountLogger
import com.bytedance.eai.account.support.LicenseTextBuilder
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.KeyboardHelper
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.guix.shape.ShapeButton
import com.bytedance.eai.guix.widget.WindmillsLoadingView
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.DisplayUtils
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.bytedance.router.RouteParser
import com.bytedance.sdk.account.api.LoginService
import com.bytedance.sdk.account.api.response.SdkResponse
import com.bytedance.sdk.account.impl.AccountSdk
import com.bytedance.sdk.account.model.result.SendCodeResult
import com.ss.android.ui.click.SingleClickListener
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.renrazo.campai.R

/**
 * Acts as the SendCaptchaListener passed to its own SmsCaptchaSender, so send results and
 * countdown ticks arrive through the overrides below.
 */
class MobileLoginFragment() : BaseLoginFragment(), SmsCaptchaSender.SendCaptchaListener {
    private var regularTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null
    private var accountApi: LoginService? = null
    private var captchaManager: CaptchaHelper? = null
    private var captchaPresenter: SmsCaptchaSender? = null
    /**
     * Cleared on the first countdown tick, so later send-code clicks are reported as re-acquire
     * rather than first send.
     */
    private var isFirstSend = true

    /**
     * Created on first access and scoped to this fragment, so the same instance survives
     * configuration changes that keep the fragment's ViewModelStore.
     */
    val viewModel: MobileLoginViewModel by lazy {
        ViewModelProvider(this@MobileLoginFragment).get(MobileLoginViewModel::class.java)
    }

    /**
     * The sender is built here, before any view exists, because initViews3 may already ask it to
     * send a code when arguments request auto-send.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.readEnterFrom(activity?.intent, savedInstanceState)
        captchaManager = CaptchaHelper(activity)
        accountApi = AccountSdk.getLoginService(AppContext2.getContext())
        captchaPresenter = SmsCaptchaSender(accountApi, captchaManager,this)
    }

    /**
     * initFonts must come first: the text watchers attached in bindListeners assign
     * regularTypeface and boldTypeface, which stay null until it runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFonts()
        initViews3()
        bindListeners()
    }

    /**
     * Maps each loginStatus value to a UI action; observing with viewLifecycleOwner stops delivery
     * once the view is destroyed. Statuses not listed are ignored.
     */
    override fun initViews() {
        viewModel.loginStatus.observe(viewLifecycleOwner, Observer { state ->
            when (state.status) {
                Status.SHOW_LOADING -> showContent()

                Status.HIDDEN_LOADING -> hideContent()

                Status.NEXT_PAGE -> goToPasswordLogin()

                Status.LOGIN_SUCCESS -> (activity as? LoginActivity)?.onLoginSuccess()

                // Shows the captcha with the last captcha, the status message and the request
                // code; the entered text is stored on the view model before resendCode runs, so
                // the resend carries it.
                Status.NEED_CAPTCHA -> captchaManager?.showCaptcha(viewModel.captcha, state.msg, viewModel.getRequestCode(), object : CaptchaHelper.CaptchaCallback {
                    override fun onCaptchaEntered(captcha: String) {
                        viewModel.captcha = captcha
                        viewModel.resendCode(accountApi)
                    }
                })

                else -> {
                }
            }
        })
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.a7
    }

    override fun getAnchorView(): View? {
        return view?.findViewById<WindmillsLoadingView>(R.id.a08)
    }

    override fun clearViewCache() {
    }

    /**
     * Detaches the keyboard-scroll listener and drops the held views so they are not referenced
     * after the view is gone; setScrollTargets must run again to re-arm it.
     */
    override fun onDestroyView() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        rootView = null
        scrollToView = null
        super.onDestroyView()
    }

    /**
     * Stops the countdown here rather than in onDestroyView, so it keeps running while only the
     * view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        captchaPresenter?.stopCountdown()
    }

    /**
     * Both success and error end the loading state the same way; neither touches the countdown.
     */
    override fun onSendSuccess(response: SdkResponse<SendCodeResult>) {
        hideContent()
    }

    override fun onCaptchaRequired(response: SdkResponse<SendCodeResult>, captcha: String) {

    }

    override fun onSendError(response: SdkResponse<SendCodeResult>, errorCode: Int) {
        hideContent()
    }

    /**
     * Each tick forwards the remaining seconds; zero restores the button.
     */
    override fun onCountdownTick(seconds: Int) {
        updateSendCodeButton(seconds)
    }

    /**
     * The null checks keep typefaces already loaded, so a recreated view reuses them.
     */
    private fun initFonts() {
        if (regularTypeface == null) {
            regularTypeface = FontCache.instance.getTypeface(FontType.FONT_R_GB)
        }
        if (boldTypeface == null) {
            boldTypeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
        }
    }

    /**
     * Sets margins, the clickable agreement text, the send-code button width, optional prefill and
     * the checkbox, leaving confirm disabled until updateConfirmButton allows it.
     */
    private fun initViews3() {
        adjustLayoutMargins()

        val licenseTv = requireView().findViewById<TextView>(R.id.ag8)
        licenseTv.text = LicenseTextBuilder.instance.buildLicenseText()
        requireView().findViewById<TextView>(R.id.ag8).highlightColor = ContextCompat.getColor(requireActivity(), R.color.c)
        // LinkMovementMethod makes the spans built by LicenseTextBuilder respond to taps; without
        // it the links would render but do nothing.
        requireView().findViewById<TextView>(R.id.ag8).movementMethod = LinkMovementMethod.getInstance()

        val btnGetVerifyCode = requireView().findViewById<TextView>(R.id.aii)
        // Width scales with screen width: for a 1080-pixel screen, 1080 * 100 / 320 gives 337
        // pixels, with integer division.
        btnGetVerifyCode.layoutParams.width = getScreenWidth() * 100 / 320

        // An empty or missing "login_phone_num" skips both the prefill and auto-send; auto-send
        // also needs "login_phone_auto_send" set to true.
        val bundle = arguments
        if (bundle != null) {
            val mobileNum = bundle.getString("login_phone_num")
            val autoSendVCode = bundle.getBoolean("login_phone_auto_send", false)
            if (!TextUtils.isEmpty(mobileNum)) {
                requireView().findViewById<EditText>( R.id.qk).setText(mobileNum)

                if (autoSendVCode && mobileNum != null) {
                    // The prefilled text is sent as given, without the space stripping the
                    // send-code button applies.
                    captchaPresenter?.sendVerificationCode("" + mobileNum, viewModel.getRequestCode())
                }
            }
        }


        val btnConfirm = requireView().findViewById<ShapeButton>(R.id.fn)
        // Starts disabled and unchecked; the checkbox listener and the text watchers re-evaluate
        // it through updateConfirmButton.
        btnConfirm.isEnabled = false

        requireView().findViewById<CheckBox>(R.id.ha).isChecked = false
        TouchDelegateHelper.getInstance(requireView().findViewById<CheckBox>(R.id.ha)).delegate(8f)
        // Swaps the checkbox background to match its new checked state, then rechecks whether
        // confirm may be enabled.
        requireView().findViewById<CheckBox>(R.id.ha).setOnClickListener { v ->
            if (requireView().findViewById<CheckBox>(R.id.ha).isChecked) {
                requireView().findViewById<CheckBox>(R.id.ha).background = ResourceUtils.getDrawable(R.drawable.af)
            } else {
                requireView().findViewById<CheckBox>(R.id.ha).background = ResourceUtils.getDrawable(R.drawable.ag)
            }
            updateConfirmButton()
        }
    }

    /**
     * 设置相关的margin值。
     */
    private fun adjustLayoutMargins() {
        // Requires the host activity to be a LoginActivity; the cast throws otherwise. Margins are
        // fixed fractions of DisplayUtils' screen height, with the title bar height added to the
        // first.
        val actionBarHeight = (activity as LoginActivity).getTitleBarHeight()
        val mRlMain = requireView().findViewById<RelativeLayout>(R.id.a09)
        (mRlMain!!.layoutParams as RelativeLayout.LayoutParams).topMargin = (DisplayUtils.instance.screenHeight * 0.14778325f).toInt() + actionBarHeight
        val image = requireView().findViewById<ImageView>(R.id.a07)
        val layoutParams = image!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = (DisplayUtils.instance.screenHeight * 0.039408866f).toInt()
        layoutParams.bottomMargin = (DisplayUtils.instance.screenHeight * 0.031527095f).toInt()
    }

    /**
     * Wires focus, text and click handlers for the number field, code field, clear icon, send-code
     * button, confirm button and password-login link.
     */
    private fun bindListeners() {
        // Focus changes in either field point the keyboard-scroll listener at the same root and
        // agreement text; both hasFocus true and false re-register it.
        requireView().findViewById<EditText>(R.id.qk).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                setScrollTargets(requireView().findViewById<RelativeLayout>(R.id.a0_), requireView().findViewById<TextView>(R.id.ag8))
            }
        }
        requireView().findViewById<EditText>(R.id.qj).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                setScrollTargets(requireView().findViewById<RelativeLayout>(R.id.a0_), requireView().findViewById<TextView>(R.id.ag8))
            }
        }

        requireView().findViewById<EditText>(R.id.qk).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Switches to bold once text exists and regroups the digits as 3-4-4 with spaces,
            // moving the cursor so it stays next to the character just typed or removed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    requireView().findViewById<EditText>(R.id.qk).typeface = (regularTypeface)
                } else {
                    requireView().findViewById<EditText>(R.id.qk).typeface = (boldTypeface)
                    if (s == null || s.isEmpty()) {
                        return
                    }

                    // Spaces are kept only at input indexes 3 and 8; a space is inserted when the
                    // built text reaches length 4 or 9 without one. For "13812345678" this gives
                    // "138 1234 5678".
                    val sb = StringBuilder()
                    for (i in 0 until s!!.length) {
                        if (i != 3 && i != 8 && s[i] == ' ') {
                            continue
                        } else {
                            sb.append(s[i])
                            if ((sb.length == 4 || sb.length == 9) && sb[sb.length - 1] != ' ') {
                                sb.insert(sb.length - 1, ' ')
                            }
                        }
                    }
                    if (sb.toString() != s.toString()) {
                        // Cursor starts one past the edit. Typing the fourth digit into "138"
                        // gives start 3, and sb[3] is the new space with before 0, so the cursor
                        // goes to 5, after "1". A one-character deletion moves it back instead.
                        var index = start + 1
                        if (start < sb.length && sb[start] == ' ') {
                            if (before == 0) {
                                index++
                            } else {
                                index--
                            }
                        } else if (before == 1) {
                            index--
                        }
                        // setText fires this watcher again, but the rebuilt text then equals the
                        // input, so the comparison above stops any further rewrite.
                        requireView().findViewById<EditText>(R.id.qk).setText(sb.toString())
                        requireView().findViewById<EditText>(R.id.qk).setSelection(index.coerceAtMost(sb.length))
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                updateConfirmButton()
            }
        })

        // Strips spaces, rejects empty or non-digit input with a toast, reports first send or
        // resend, sends the code and moves focus to the code field.
        requireView().findViewById<TextView>(R.id.aii).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                var mobileStr = requireView().findViewById<EditText>(R.id.qk).text.toString()
                mobileStr = mobileStr.replace(" ", "")
                if (TextUtils.isEmpty(mobileStr)) {
                    ToastUtils.showLongToast(activity, R.string.bd)
                    return
                }
                if (!TextUtils.isDigitsOnly(mobileStr)) {
                    //手机号不能有字母和汉字等
                    ToastUtils.showLongToast(activity, R.string.be)
                    return
                }

                if (isFirstSend) {
                    //首次发送
                    AccountLogger.instance.reportVerificationLoginButton("get_verification_code")
                } else {
                    //再次发送
                    AccountLogger.instance.reportVerificationLoginButton("re_acquire_verification_code")
                }
                // The countdown and button state are not changed here; they follow from
                // onCountdownTick callbacks from the sender.
                captchaPresenter?.sendVerificationCode("" + mobileStr, viewModel.getRequestCode())
                requireView().findViewById<EditText>(R.id.qj).requestFocus()
            }
        })

        requireView().findViewById<EditText>(R.id.qj).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    requireView().findViewById<EditText>(R.id.qj).typeface = (regularTypeface)
                } else {
                    requireView().findViewById<EditText>(R.id.qj).typeface = (boldTypeface)
                }
            }

            // The clear icon is shown only while the code field has text, and every edit rechecks
            // the confirm button.
            override fun afterTextChanged(s: Editable) {
                updateConfirmButton()
                UIUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id.vh),
                        if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE)
            }
        })

        requireView().findViewById<ImageView>(R.id.vh).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                requireView().findViewById<EditText>(R.id.qj).setText("")
            }
        })

        requireView().findViewById<EditText>(R.id.qj).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                requireView().findViewById<EditText>(R.id.qj).requestFocus()
            }
        })

        // Validation order matters: empty number, then empty code, then the unchecked agreement,
        // which shows a tip anchored on the checkbox instead of submitting.
        requireView().findViewById<View>(R.id.fo).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                val mobile = requireView().findViewById<EditText>(R.id.qk).text.toString().replace(" ", "")
                // trim with it <= ' ' drops leading and trailing spaces and control characters,
                // the same rule updateConfirmButton uses.
                val code = requireView().findViewById<EditText>(R.id.qj).text.toString().trim { it <= ' ' }

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLongToast(activity, R.string.bd)
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLongToast(activity, R.string.an)
                    return
                }

                if (!requireView().findViewById<CheckBox>(R.id.ha).isChecked) {
                    showTipsPopWindow(requireView().findViewById<CheckBox>(R.id.ha))
                } else {
                    AccountLogger.instance.reportVerificationLoginButton("login")
                    viewModel.sendVerificationCode(accountApi, mobile, code)
                    KeyboardHelper.hideKeyboard(activity)
                }
            }
        })

        requireView().findViewById<TextView>(R.id.g0).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                goToPasswordLogin()
            }
        })

        // The long-press route is registered only when a ProjectModeApi service is present at bind
        // time, and the service is checked again on each long press.
        if (ServiceLocator.getService(ProjectModeApi::class) != null) {
            requireView().findViewById<View>(R.id.fo).setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    if (ServiceLocator.getService(ProjectModeApi::class) != null) {
                        RouteParser.buildRoute(context, "//projectMode").open()
                    }
                    return true
                }
            })
        }
    }

    /**
     * Enabled only when the number without spaces and the trimmed code are both non-empty and the
     * agreement box is checked.
     */
    fun updateConfirmButton() {
        val mobile = requireView().findViewById<EditText>(R.id.qk).text.toString().replace(" ", "")
        val code = requireView().findViewById<EditText>(R.id.qj).text.toString().trim { it <= ' ' }
        val btnConfirm = requireView().findViewById<ShapeButton>(R.id.fn)
        btnConfirm.isEnabled = !(TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) && requireView().findViewById<CheckBox>(R.id.ha).isChecked
    }

    /**
     * Uses the nullable view because ticks can arrive after the view is destroyed; the lookups
     * then no-op. Colour and typeface change only when the enabled state flips.
     */
    private fun updateSendCodeButton(seconds: Int) {

        if (seconds == 0) {
            if (view?.findViewById<TextView>(R.id.aii)?.isEnabled == false) {
                view?.findViewById<TextView>(R.id.aii)?.isEnabled = (true)
                view?.findViewById<TextView>(R.id.aii)?.setTextColor(resources.getColor(R.color.ak))
                view?.findViewById<TextView>(R.id.aii)?.typeface = (boldTypeface)
            }
            view?.findViewById<TextView>(R.id.aii)?.text = (getString(R.string.q2))
        } else {
            if (view?.findViewById<TextView>(R.id.aii)?.isEnabled == true) {
                view?.findViewById<TextView>(R.id.aii)?.isEnabled = (false)
                view?.findViewById<TextView>(R.id.aii)?.setTextColor(resources.getColor(R.color.s))
                view?.findViewById<TextView>(R.id.aii)?.typeface = (regularTypeface)
            }
            view?.findViewById<TextView>(R.id.aii)?.text = (getString(R.string.q3, seconds))
        }

        // Any tick, including the last, marks that a code has been sent.
        if (isFirstSend) {
            isFirstSend = false
        }
    }

    /**
     * Trims only the ends, so the grouping spaces stay in the number passed to
     * PasswordLoginFragment.
     */
    fun goToPasswordLogin() {
        //跳转密码登录
        val extras = Bundle()
        val mobile = requireView().findViewById<EditText>(R.id.qk).text.toString().trim { it <= ' ' }
        extras.putString("extra_mobile_num", mobile)
        (activity as LoginActivity?)?.showNextFragment(PasswordLoginFragment.newInstance(extras))
    }

    /**
     * Set by setScrollTargets and cleared in onDestroyView; the layout listener does nothing while
     * either is null.
     */
    private var rootView: View? = null
    private var scrollToView: View? = null
    /**
     * Runs on every layout pass of rootView's tree and decides whether the keyboard covers
     * scrollToView.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (rootView != null && scrollToView != null &&
                    context != null && resources != null) {

                //监测键盘是否弹出
                val mRoot = rootView
                val mRect = Rect()
                mRoot!!.getWindowVisibleDisplayFrame(mRect)
                // Root height minus the visible frame bottom. With a 2340 root height and a 1500
                // visible bottom this gives 840, above 200, so the keyboard branch runs.
                val remaining = mRoot.rootView.height - mRect.bottom
                Logger2.debug("MobileLoginFragment", "不可视区域高度: $remaining   rootView.Height: " + mRoot.rootView.height + "   mRoot.bottom: " + mRect.bottom)
                if (remaining > 200) {
                    // Overlap is target top plus height plus a 10-unit margin minus visible
                    // bottom: with top 1600, height 60 and 10.toPx() of 30, 1600 + 60 + 30 - 1500
                    // gives 190, so it scrolls. Zero or less means the target is visible and
                    // nothing scrolls.
                    val location = IntArray(2)
                    scrollToView?.getLocationInWindow(location)
                    //定义一个变量：控件顶部到软键盘顶部的距离
                    var height = location[1] + scrollToView!!.height + 10.toPx() - mRect.bottom
                    Logger2.debug("MobileLoginFragment",
                            "srollHeight: $height" + "  mScrollToView.Y: " + location[1] + "    mScrollToView.height: " + scrollToView!!.height)

                    //如果该变量值>0，这时就说明scrollToView被软键盘遮住了，应该把activity内容上滚至少该变量值长度，
                    //使scrollToView刚好展示在软键盘之上
                    if (height > 0) {
                        // Scrolls by the larger of the overlap and the content's offset, then
                        // switches the background and status bar style for the raised state.
                        height = getScrollHeight(height)
                        mRoot.scrollTo(0, height)

                        view?.findViewById<RelativeLayout>(R.id.a0_)?.setBackgroundColor(resources.getColor(R.color.rl))
                        (activity as LoginActivity?)?.setLightStatusBar(true)
                    }
                } else {
                    // With the keyboard hidden the scroll, background and status bar style are
                    // reset.
                    mRoot.scrollTo(0, 0) //恢复原状
                    view?.findViewById<RelativeLayout>(R.id.a0_)?.setBackgroundColor(resources.getColor(R.color.c))
                    (activity as LoginActivity?)?.setLightStatusBar(false)
                }
            }

        }
    }

    /**
     * 设置监听的view
     */
    fun setScrollTargets(rootView: View, scrollToView: View) {
        this.rootView = rootView
        this.scrollToView = scrollToView
        // Removing before adding keeps a single registration even though each focus change calls
        // this again.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Returns the larger of scrollHeight and the content view's y minus LoginActivity's top
     * offset. With originDis 300 and scrollHeight 190 it returns 300, so the content is scrolled
     * up to the top offset.
     */
    fun getScrollHeight(scrollHeight: Int): Int {
        // The view's y is a Float, so originDis is a Float and the larger branch truncates it to
        // Int.
        val originDis = requireView().findViewById<RelativeLayout>(R.id.a09)?.y!! - LoginActivity.getTopOffset()
        //当前距离大于scrollHeight时，改用该距离
        val result = if (originDis > scrollHeight) {
            (scrollHeight + (originDis - scrollHeight)).toInt()
        } else {
            scrollHeight
        }

        Logger2.debug("MobileLoginFragment", "getScrollHeight() --> mRlContent.y:" + requireView().findViewById<RelativeLayout>(R.id.a09)?.y + "" + LoginActivity.getTopOffset() + "   originDis:" + originDis + "  scrollHeight:" + scrollHeight + "   result:" + result + " ")

        return result
    }

    companion object
}
