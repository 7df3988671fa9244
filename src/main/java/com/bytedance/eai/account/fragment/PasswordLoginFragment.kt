/*
 * Drives a password login form: it restores a number and an agreement tick from its arguments,
 * builds the agreement text with two coloured clickable spans, and wires clear buttons, validation
 * and navigation onto the inflated views. A valid submit goes to the fragment-scoped
 * PasswordLoginViewModel through login. The view model's loginStatus LiveData then drives the
 * screen through loading changes, success, a captcha round that stores the answer and retries, or
 * a switch to MobileLoginFragment. onCreate must prepare the view model and captchaVerifier before
 * onViewCreated binds the views. Every method first calls PatchProxy.proxy and returns at once, or
 * returns the value it supplies, when isSupported is true.
 */
package com.bytedance.eai.account.fragment

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.common.utility.ViewUtils
import com.bytedance.eai.account.activity.LoginActivity
import com.bytedance.eai.account.captcha.CaptchaHelper
import com.bytedance.eai.account.fragment.viewmodel.PasswordLoginViewModel
import com.bytedance.eai.arch.common.KeyboardHelper
import com.bytedance.eai.guix.widget.WindmillsLoadingView
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.dialog.UrlClickableSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.ui.listener.SingleClickListener

/**
 * 账号登录页面
 */
class PasswordLoginFragment : BaseLoginFragment() {

    /**
     * Null until onCreate builds it, so the captcha branch in initViews uses a ?. call and does
     * nothing if it is still missing.
     */
    var captchaVerifier: CaptchaHelper? = null

    /**
     * Hides the aij tip after the submit handler posts it with a 3000 ms delay. onDestroyView
     * removes it again so it cannot run after the view is gone, when requireView() would throw.
     */
    val hideTipsRunnable = object :  Runnable {

        // Starts null and is only handed to PatchProxy.proxy; the body below runs only when that
        // call reports isSupported as false. The other patchRedirect fields in the listeners below
        // play the same role.
        var patchRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6605).isSupported) return
            // Skips the work when the fragment is detached or its activity is finishing; the
            // visibility check avoids setting GONE a second time.
            if (null != activity && !requireActivity().isFinishing) {
                if (requireView().findViewById<TextView>(R.id.aij).visibility != View.GONE) {
                    requireView().findViewById<TextView>(R.id.aij).visibility = View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 6608).isSupported) return
        super.onCreate(savedInstanceState)
        // Reads the entry source from the activity intent or the saved state before initService,
        // and both run before any view exists.
        viewModel.readEnterFrom(activity?.intent, savedInstanceState)
        viewModel.initService()
        // Built here because it only needs the activity, and the NEED_CAPTCHA branch expects it to
        // exist by the time statuses arrive.
        captchaVerifier = CaptchaHelper(this.activity)
    }

    /**
     * All three helpers call requireView(), so they must run here, after the view exists.
     * restoreArguments fills qm before bindListeners attaches the text watcher, so that initial
     * text does not trigger the watcher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, patchRedirect, false, 6617).isSupported) return
        super.onViewCreated(view, savedInstanceState)
        restoreArguments()
        initAgreementText()
        bindListeners()
    }

    /**
     * Reads viewLifecycleOwner, so it must be called while the view exists; the observer is tied
     * to the view's lifecycle and stops receiving statuses once that view is destroyed.
     */
    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6609).isSupported) return
        //设置监听
        viewModel.loginStatus.observe(viewLifecycleOwner, Observer { loginStatus ->
            if (PatchProxy.proxy(arrayOf(loginStatus), this, patchRedirect, false, 6591).isSupported) return@Observer
            // Statuses not named here fall into the empty else branch and are ignored.
            when (loginStatus.status) {
                Status.HIDDEN_LOADING -> hideContent() //隐藏进度条

                Status.SHOW_LOADING -> showContent() //显示进度条
                Status.LOGIN_SUCCESS -> (activity as? LoginActivity)?.onLoginSuccess()
                // The captcha dialog gets the current viewModel.captcha, the status message and
                // the view model's request code; its callback stores the answer and retries the
                // login.
                Status.NEED_CAPTCHA -> {
                    //显示验证码
                    captchaVerifier?.showCaptcha(viewModel.captcha, loginStatus.msg, viewModel.getRequestCode())
                            { autoCaptcha ->
                                if (PatchProxy.proxy(arrayOf(autoCaptcha), this, patchRedirect, false, 6590).isSupported) return@showCaptcha
                                // Stored before retryLogin is called, so the view model already
                                // holds the new value when the retry starts.
                                viewModel.captcha = autoCaptcha
                                viewModel.retryLogin()
                            }
                }
                Status.NEXT_PAGE -> openMobileLogin()
                else -> {
                }
            }
        })
    }

    /**
     * A non-empty extra_mobile_num fills qm. The checkbox ha takes extra_user_protocol_checked:
     * with no arguments Bundle the ?: falls back to false, and a Bundle without the key also gives
     * false because getBoolean defaults to false.
     */
    private fun restoreArguments() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6614).isSupported) return
        arguments?.getString("extra_mobile_num")?.let {
            if (!TextUtils.isEmpty(it)) {
                requireView().findViewById<EditText>(R.id.qm).setText(it)
            }
        }
        val user_protocol_checked = arguments?.getBoolean("extra_user_protocol_checked")
        requireView().findViewById<CheckBox>(R.id.ha).isChecked = user_protocol_checked
                ?: false
    }

    /**
     * Both span pairs index into getString(R.string.b4), so that string needs at least 11
     * characters or setSpan and substring throw IndexOutOfBoundsException.
     */
    private fun initAgreementText() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6611).isSupported) return
        val agreementText = getString(R.string.b4)
        val style = SpannableStringBuilder(agreementText)
        // The head spans cover indices 5 to 10 (end 11 is exclusive), while the label passed to
        // UrlClickableSpan is substring(6, 10), indices 6 to 9, one character inside each end.
        style.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.bl)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(UrlClickableSpan("https://www.agreements.example/magic/page/ejs/605ff570a969c402ebea7aa9?appType=campai",agreementText.substring(6, 10)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val length = agreementText.length
        // The tail spans are counted from the end. For a 20-character string, the color covers 14
        // to 19, the clickable span covers 14 to 19, and the label is characters 15 to 18.
        style.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.bl)), length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(UrlClickableSpan("https://www.agreements.example/magic/page/ejs/605ff6fcf42a9002e54a71ab?appType=campai", agreementText.substring(length - 5, length - 1)), length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.ag8).text = style
        // Sets the colour drawn behind a span while it is pressed, replacing the TextView's
        // default highlight.
        requireView().findViewById<TextView>(R.id.ag8).highlightColor = ContextCompat.getColor(requireActivity(), R.color.c)
        requireView().findViewById<TextView>(R.id.ag8).movementMethod = LinkMovementMethod.getInstance()//不设置 没有点击事件
    }

    /**
     * Each input has a clear icon: wm for qm and wk for ql. The text watcher shows the icon
     * whenever its field is non-empty, while the focus listener also hides it when the field loses
     * focus, so an icon on an unfocused field reappears only after the next edit.
     */
    private fun bindListeners() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6615).isSupported) return
        //手机号输入框
        requireView().findViewById<EditText>(R.id.qm).addTextChangedListener(object : TextWatcher {

            var patchRedirect: ChangeQuickRedirect? = null

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, before, count), this, patchRedirect, false, 6593).isSupported) return
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, count, after), this, patchRedirect, false, 6592).isSupported) return
            }

            override fun afterTextChanged(s: Editable) {
                if (PatchProxy.proxy(arrayOf(s), this, patchRedirect, false, 6594).isSupported) return
                ViewUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id.wm),
                        when {
                            TextUtils.isEmpty(s) -> View.GONE
                            else -> View.VISIBLE
                        })
            }

        })
        requireView().findViewById<EditText>(R.id.qm).onFocusChangeListener = object : View.OnFocusChangeListener {

            var patchRedirect: ChangeQuickRedirect? = null

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (PatchProxy.proxy(arrayOf(v, hasFocus), this, patchRedirect, false, 6595).isSupported) return
                ViewUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id.wm),
                        when {
                            !hasFocus || TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.qm).text) -> View.GONE
                            else -> View.VISIBLE
                        })
            }

        }
        requireView().findViewById<ImageView>(R.id.wm).setOnClickListener(object : SingleClickListener() {

            var patchRedirect: ChangeQuickRedirect? = null

            // setText("") fires the watcher, which hides wm, and requestFocus puts the cursor back
            // in qm so typing can resume at once.
            override fun onSingleClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 6596).isSupported) return
                requireView().findViewById<EditText>(R.id.qm).setText("")
                requireView().findViewById<EditText>(R.id.qm).requestFocus()
            }

        })
        //密码输入框
        requireView().findViewById<EditText>(R.id.ql).addTextChangedListener(object : TextWatcher {

            var patchRedirect: ChangeQuickRedirect? = null

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, before, count), this, patchRedirect, false, 6598).isSupported) return
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, count, after), this, patchRedirect, false, 6597).isSupported) return
            }

            override fun afterTextChanged(s: Editable) {
                if (PatchProxy.proxy(arrayOf(s), this, patchRedirect, false, 6599).isSupported) return
                ViewUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id.wk),
                        when {
                            TextUtils.isEmpty(s) -> View.GONE
                            else -> View.VISIBLE
                        })
            }

        })
        requireView().findViewById<EditText>(R.id.ql).onFocusChangeListener = object : View.OnFocusChangeListener {

            var patchRedirect: ChangeQuickRedirect? = null

            // Same rule as the qm focus listener: wk is visible only when ql has focus and holds
            // text.
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (PatchProxy.proxy(arrayOf(v, hasFocus), this, patchRedirect, false, 6600).isSupported) return
                ViewUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id.wk),
                        when {
                            !hasFocus || TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.ql).text) -> View.GONE
                            else -> View.VISIBLE
                        })
            }

        }
        requireView().findViewById<ImageView>(R.id.wk).setOnClickListener(object : SingleClickListener() {

            var patchRedirect: ChangeQuickRedirect? = null

            override fun onSingleClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 6601).isSupported) return
                // Clears and refocuses ql, mirroring the wm handler above.
                requireView().findViewById<EditText>(R.id.ql).setText("")
                requireView().findViewById<EditText>(R.id.ql).requestFocus()
            }

        })
        //下一步
        requireView().findViewById<TextView>(R.id.fn).setOnClickListener(object : SingleClickListener() {

            var patchRedirect: ChangeQuickRedirect? = null

            // Checks run in a fixed order, and the first failure shows its toast and returns:
            // empty qm, empty ql, ql under 6 characters, then the unticked checkbox ha. Each value
            // is trimmed with it <= ' ', which strips spaces and control characters at both ends.
            // For example, a ql of "  12345 " trims to "12345", length 5, and shows the nw toast.
            override fun onSingleClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 6602).isSupported) return
                //手机号：非空
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.qm).text.toString().trim { it <= ' ' })) {
                    ToastUtils.showLongToast(activity, R.string.ay)
                    return
                }
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.ql).text.toString().trim { it <= ' ' })) {
                    ToastUtils.showLongToast(activity, R.string.nv)
                    return
                }
                if (requireView().findViewById<EditText>(R.id.ql).text.toString().trim { it <= ' ' }.length < 6) {
                    ToastUtils.showLongToast(activity, R.string.nw)
                    return
                }
                //检查用户协议是否勾选
                val userSelected = requireView().findViewById<CheckBox>(R.id.ha).isChecked
                if (!userSelected) {
                    requireView().findViewById<TextView>(R.id.aij).visibility = View.VISIBLE
                    // Removing the pending runnable before reposting restarts the 3000 ms window.
                    // A second tap at 2.5 s therefore keeps the tip visible until 5.5 s, instead
                    // of letting the first post hide it at 3 s.
                    requireView().findViewById<TextView>(R.id.aij).removeCallbacks(hideTipsRunnable)
                    requireView().findViewById<TextView>(R.id.aij).postDelayed(hideTipsRunnable, 3000)
                    return
                }

                // Only reached when every check passed. The same trimmed strings that were
                // validated are sent, with the fixed prefix "+86" as the first argument, and the
                // keyboard is hidden afterwards.
                viewModel.login("+86", requireView().findViewById<EditText>(R.id.qm).text.toString().trim { it <= ' ' }, requireView().findViewById<EditText>(R.id.ql).text.toString().trim { it <= ' ' })
                // 键盘隐藏
                KeyboardHelper.hideKeyboard(activity)
            }

        })
        //用手机号登录
        requireView().findViewById<TextView>(R.id.g5).setOnClickListener(object : SingleClickListener() {

            var patchRedirect: ChangeQuickRedirect? = null

            override fun onSingleClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 6603).isSupported) return
                openMobileLogin()
            }

        })
        //忘记密码
        requireView().findViewById<TextView>(R.id.aie).setOnClickListener(object : SingleClickListener() {

            var patchRedirect: ChangeQuickRedirect? = null

            override fun onSingleClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 6604).isSupported) return
                if (activity is LoginActivity) {
                    val bundle = Bundle()
                    if (TextUtils.isDigitsOnly(requireView().findViewById<EditText>(R.id.qm).text.toString().trim { it <= ' ' })) {
                        bundle.putString("extra_mobile_num", requireView().findViewById<EditText>(R.id.qm).text.toString().trim { it <= ' ' })
                    }
                    // 键盘隐藏
                    KeyboardHelper.hideKeyboard(activity)
                }
            }

        })
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6618).isSupported) return
        // Runs before super.onDestroyView, while view still returns the layout; the ?. calls make
        // this a no-op when there is no view.
        view?.findViewById<TextView>(R.id.aij)?.removeCallbacks(hideTipsRunnable)
        super.onDestroyView()
    }

    /**
     * 转到手机号登录页面
     */
    fun openMobileLogin() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6610).isSupported) return
        // The new MobileLoginFragment gets an empty arguments Bundle and is shown only when the
        // host is a LoginActivity; under any other activity nothing happens. Both the g5 click and
        // the NEXT_PAGE status call this.
        val args = Bundle()
        val mobileLogFragment = MobileLoginFragment()
        mobileLogFragment.arguments = args
        (activity as? LoginActivity)?.showFragment(mobileLogFragment)
    }

    /**
     * Returns the WindmillsLoadingView a08, or null when the fragment has no view; when PatchProxy
     * supports the call, its result is returned instead.
     */
    override fun getAnchorView(): View? {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6612)
        if (result.isSupported) return result.result as View?
        return view?.findViewById<WindmillsLoadingView>(R.id.a08)
    }

    override fun getContentViewLayoutId(): Int = R.layout.a9

    /**
     * Created on first access, which is the viewModel read in onCreate. ViewModelProvider(this)
     * scopes it to this fragment, so later reads get the same instance, and it is kept across
     * configuration changes.
     */
    private val _viewModel: PasswordLoginViewModel by lazy {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6606)
        if (result.isSupported) return@lazy result.result as PasswordLoginViewModel
        ViewModelProvider(this).get(PasswordLoginViewModel::class.java)
    }

    /**
     * Every read goes through this getter, which returns the PatchProxy result when supported and
     * otherwise the lazy instance; the cast throws if a supplied result is not a
     * PasswordLoginViewModel.
     */
    val viewModel: PasswordLoginViewModel
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 6616)
            return (if (result.isSupported) result.result else _viewModel) as PasswordLoginViewModel
        }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * The given Bundle, possibly null, becomes the fragment's arguments, which
         * restoreArguments later reads for extra_mobile_num and extra_user_protocol_checked.
         */
        fun newInstance(arguments: Bundle?): PasswordLoginFragment {
            val result = PatchProxy.proxy(arrayOf(arguments), this, patchRedirect, false, 6588)
            if (result.isSupported) return result.result as PasswordLoginFragment
            val fragment = PasswordLoginFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
