/*
 * Runs a phone-number and verification-code login screen: it groups the phone digits as the user
 * types, checks the input, and passes code requests and login attempts to a LoginPresenter, which
 * answers through the LoginView callbacks such as updateSendCodeButton and onUserLogin. Focusing
 * either input field registers one global layout listener. That listener measures how much of the
 * window the soft keyboard hides and scrolls the container so the agreement text stays visible,
 * recolouring the container and status bar while scrolled. The typeface fields stay null until
 * initTypefaces runs, and onDestroyView unregisters the listener and clears the stored views.
 */
package com.renrazo.campai.account.fragment

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.TypefaceCompat

import com.bytedance.common.utility.j
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.router.i
import com.renrazo.campai.R
import com.renrazo.campai.account.activity.LoginActivity
import com.renrazo.campai.account.util.AgreementHelper
import com.renrazo.campai.account.util.LoginEventHelper
import com.renrazo.campai.account.fragment.view.LoginView
import com.renrazo.campai.account.fragment.presenter.LoginPresenter
import com.renrazo.campai.api.debug.ProjectModeApi
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.campai.guix.shape.ShapeButton
import com.bytedance.eai.guix.widget.WindmillsLoadingView
import com.bytedance.eai.xspace.user.UserEntity
import com.renrazo.doraemon.utility.InputUtils
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.toast.ToastUtils
import com.ss.android.agilelogger.a_2

class MobileLoginFragment : BaseLoginFragment(),
    LoginView {

    companion object

    /**
     * 占位用字体
     */
    var placeholderTypeface: Typeface? = null

    /**
     * 实际有输入用字体
     */
    var inputTypeface: Typeface? = null
    /**
     * Container that the layout listener scrolls; set by attachLayoutListener and cleared in
     * onDestroyView, so while it is null the listener does nothing.
     */
    var scrollContainer: View? = null
    /**
     * View whose bottom edge, plus a 10dp gap, must end up above the visible window bottom when
     * the keyboard is shown.
     */
    var scrollToView: View? = null

    /**
     * Created once per fragment instance, so removing and re-adding this same object never stacks
     * duplicate callbacks.
     */
    private val globalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {

            // The listener can still fire after the views are cleared or the fragment is detached,
            // so it bails out rather than dereferencing them.
            if (scrollContainer == null || scrollToView == null
                || context == null
                || resources == null
            ) {
                return@OnGlobalLayoutListener
            }

            // 不可见区域高度
            val rect = Rect()
            scrollContainer?.getWindowVisibleDisplayFrame(rect)
            // Window height minus the bottom of the visible frame is the hidden strip. With the
            // keyboard closed this is roughly the navigation bar height, which is why a threshold
            // rather than zero is tested below.
            val originDis = scrollContainer!!.rootView.height - rect.bottom
            a_2.a(
                "MobileLoginFragment",
                "不可见区域高度: $originDis" + "   rootView.Height: ${scrollContainer!!.rootView.height}   mRoot.bottom: ${rect.bottom}"
            )

            // original dis=0 表明键盘并未弹出
            if (originDis > 200) {
                val loc = IntArray(2)
                scrollToView?.getLocationInWindow(loc)
                // Distance the target's bottom plus 10dp sits below the visible area. For example,
                // a top of 1500 px, a height of 60 px, 10dp equal to 30 px and a visible bottom of
                // 1400 px give 190, so the container scrolls.
                val scrollHeight =
                    loc[1] + (scrollToView!!.height + DimenUtils.dpToPx(10)) - rect.bottom
                a_2.a("MobileLoginFragment", "srollHeight: $scrollHeight  mScrollToView.Y: ${loc[1]}    mScrollToView.height: ${scrollToView!!.height}")
                // A zero or negative value means the target is already visible, so neither the
                // scroll nor the colours change.
                if (scrollHeight > 0) {
                    // scrollTo takes an absolute offset, so repeated layout passes keep the same
                    // position instead of scrolling further each time.
                    scrollContainer?.scrollTo(0, computeScrollHeight(scrollHeight))
                    view?.findViewById<RelativeLayout>(R.id.wz)?.setBackgroundColor(resources.getColor(R.color.i))
                    (activity as LoginActivity?)?.setStatusBarLight(true)
                }
            } else {
                // 键盘未弹出，恢复原位
                scrollContainer?.scrollTo(0, 0)
                view?.findViewById<RelativeLayout>(R.id.wz)?.setBackgroundColor(resources.getColor(R.color.d))
                (activity as LoginActivity?)?.setStatusBarLight(false)
            }
        }

    override fun createPresenter(context: Context): MvpPresenter<*> =
        createLoginPresenter(context)

    fun createLoginPresenter(context: Context): LoginPresenter = LoginPresenter(context)

    override fun onDestroyView() {
        scrollContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        scrollContainer = null
        scrollToView = null
        super.onDestroyView()
    }

    /**
     * Each font is loaded only if its field is still null, so repeated calls reuse the first
     * Typeface objects.
     */
    override final fun initTypefaces() {
        if (placeholderTypeface == null) {
            placeholderTypeface =
                TypefaceCompat.createFromResourcesFontFile(
                    requireContext(),
                    requireContext().resources,
                    R.font.d,
                    "",
                    Typeface.NORMAL
                )
        }
        if (inputTypeface == null) {
            inputTypeface = TypefaceCompat.createFromResourcesFontFile(
                requireContext(),
                requireContext().resources,
                R.font.b,
                "",
                Typeface.NORMAL
            )
        }
    }

    override final fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        initLayoutMargins()

        //选中文字高亮显示
        val text = AgreementHelper.buildAgreementText()
        // The same TextView gets the agreement text, a highlight colour and LinkMovementMethod.
        // The movement method is what makes clickable spans in the text respond to taps.
        requireView().findViewById<TextView>(R.id.a9y).text = text
        requireView().findViewById<TextView>(R.id.a9y)
            .highlightColor = ContextCompat.getColor(requireActivity(), R.color.d)
        //超链接跳转
        requireView().findViewById<TextView>(R.id.a9y).movementMethod = LinkMovementMethod.getInstance()

        // 其他页面跳来本页面时，可按需自动发送验证码
        arguments?.let {
            // The prefilled number is sent to sendAuthCode exactly as passed in the arguments.
            // Nothing is sent when the number is null or empty, even if the auto-send flag is
            // true.
            val phoneNum = it.getString("login_phone_num")
            val needSend = it.getBoolean(
                "login_phone_auto_send",
                false
            )
            if (!TextUtils.isEmpty(phoneNum)) {
                requireView().findViewById<EditText>(R.id.pd).setText(phoneNum)
                if (needSend) {
                    (presenter as LoginPresenter).sendAuthCode(phoneNum!!)
                }
            }
        }
    }

    /**
     * Margins scale with screen height. For example, a 2030 px screen gives a top margin of 500 px
     * on the content layout and margins of 80 px above and 64 px below the logo.
     */
    private fun initLayoutMargins() {
        //动态设置顶间距
        val tmcMargin = ScreenUtils.getScreenHeight() * 0.24630542.toFloat()
        val hintyMargin = ScreenUtils.getScreenHeight() * 0.039408866f
        val hintybottomMargin = ScreenUtils.getScreenHeight() * 0.031527095f
        val layoutParams = requireView().findViewById<RelativeLayout>(R.id.wx).layoutParams
        // The cast assumes the view sits in a RelativeLayout. The params object is changed in
        // place and not reassigned with setLayoutParams.
        val tmcLayoutParams = layoutParams as RelativeLayout.LayoutParams
        tmcLayoutParams.topMargin = tmcMargin.toInt()
        val logoParams = requireView().findViewById<ImageView>(R.id.wp).layoutParams
        val mHintyParams = logoParams as RelativeLayout.LayoutParams
        mHintyParams.topMargin = hintyMargin.toInt()
        mHintyParams.bottomMargin = hintybottomMargin.toInt()
    }

    override final fun initViews(view: View) {
        // Both fields attach the same container and target on any focus change, gained or lost.
        // attachLayoutListener removes the listener before adding it, so it stays registered only
        // once.
        requireView().findViewById<EditText>(R.id.pd).onFocusChangeListener = object :
            View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                attachLayoutListener(requireView().findViewById(R.id.wz), requireView().findViewById(R.id.a9y))
            }
        }
        requireView().findViewById<EditText>(R.id.pc).onFocusChangeListener = object :
            View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                attachLayoutListener(requireView().findViewById(R.id.wz), requireView().findViewById(R.id.a9y))
            }
        }

        requireView().findViewById<EditText>(R.id.pd).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The placeholder font shows while the field is empty and the input font once it
                // has text.
                if (TextUtils.isEmpty(s)) {
                    requireView().findViewById<EditText>(R.id.pd).typeface = placeholderTypeface
                } else {
                    requireView().findViewById<EditText>(R.id.pd).typeface = inputTypeface
                }
                if (s.isNullOrEmpty()) return
                // 手机号按 3-4-4 分段插入空格
                val builder = StringBuilder()
                // Spaces are dropped except at indexes 3 and 8, where the formatted text puts
                // them. A separator is then inserted whenever the builder reaches length 4 or 9
                // with a digit last. For example, "1381" becomes "138 1".
                for (i in s.indices) {
                    if (i == 3 || i == 8 || s[i] != ' ') {
                        builder.append(s[i])
                        if ((builder.length == 4 || builder.length == 9) && builder[builder.length - 1] != ' ') {
                            builder.insert(builder.length - 1, ' ')
                        }
                    }
                }
                // setText below fires this watcher again. Reformatting already grouped text yields
                // the same string, and this return ends that second pass.
                if (builder.toString() == s.toString()) return
                // The cursor is placed relative to the edit. Typing the 4th digit of "138" gives
                // start 3, and builder[3] is the inserted space, so index goes from 4 to 5, just
                // after the new digit. On deletion (before == 1) it steps back one.
                var index = start + 1
                if (start < builder.length && builder[start] == ' ') {
                    if (before == 0) {
                        index++
                    } else {
                        index--
                    }
                } else if (before == 1) {
                    index--
                }
                requireView().findViewById<EditText>(R.id.pd).setText(builder.toString())
                // Clamped because the reformatted text can be shorter than the computed index.
                requireView().findViewById<EditText>(R.id.pd).setSelection(index.coerceAtMost(builder.length))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        requireView().findViewById<TextView>(R.id.aah).setOnClickListener(object : com.ss.android.a.e.a_2() {
            override fun a(view: View?) {
                // Grouping spaces are stripped before checking. An empty result and a result with
                // any non-digit each get their own toast, and no request is sent.
                val inputMobileStr = requireView().findViewById<EditText>(R.id.pd).text.toString().replace(" ", "")
                if (TextUtils.isEmpty(inputMobileStr)) {
                    ToastUtils.showToast(activity, R.string.bb)
                    return
                } else if (!TextUtils.isDigitsOnly(inputMobileStr)) {
                    ToastUtils.showToast(activity, R.string.bc)
                    return
                }
                LoginEventHelper.onLoginClick("get_code")
                (presenter as LoginPresenter).sendAuthCode(
                    inputMobileStr
                )
                // Focus moves to the code field after the request so the user can type the code
                // right away.
                requireView().findViewById<EditText>(R.id.pc).requestFocus()
            }
        })

        requireView().findViewById<EditText>(R.id.pc).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    requireView().findViewById<EditText>(R.id.pc).typeface =
                        placeholderTypeface
                } else {
                    requireView().findViewById<EditText>(R.id.pc).typeface =
                        inputTypeface
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The clear button next to the code field shows only while the field has text.
                j.a(requireView().findViewById(R.id.ss), if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE)
            }

        })

        requireView().findViewById<ImageView>(R.id.ss).setOnClickListener(object : com.ss.android.a.e.a_2() {
            override fun a(v: View?) {
                requireView().findViewById<EditText>(R.id.pc).setText("")
            }
        })

        requireView().findViewById<EditText>(R.id.pc).setOnClickListener(object : com.ss.android.a.e.a_2() {
            override fun a(v: View?) {
                requireView().findViewById<EditText>(R.id.pc).requestFocus()
            }
        })

        requireView().findViewById<ShapeButton>(R.id.fn).setOnClickListener(object : com.ss.android.a.e.a_2() {
            override fun a(v: View?) {

                val phoneNum = requireView().findViewById<EditText>(R.id.pd).text.toString().replace(" ", "")
                // trim with it <= ' ' removes leading and trailing spaces and control characters
                // from the code before the empty check.
                val password = requireView().findViewById<EditText>(R.id.pc).text.toString().trim { it <= ' ' }

                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(activity, R.string.bb)
                    return
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(activity, R.string.am)
                    return
                }

                LoginEventHelper.onLoginClick("login")
                (presenter as LoginPresenter)
                    .login(phoneNum, password)
                // The keyboard is hidden after login is handed to the presenter. The result comes
                // back later through onUserLogin.
                InputUtils.hideSoftInput(activity)
            }
        })

        requireView().findViewById<TextView>(R.id.fw).setOnClickListener(object : com.ss.android.a.e.a_2() {
            override fun a(v: View?) {
                navigateToPasswordLogin()
            }
        })

        // 存在 ProjectModeApi 服务时，长按登录按钮进入 projectMode 页面
        if (com.bytedance.news.common.service.manager.a.a_2.a(ProjectModeApi::class) != null) {
            requireView().findViewById<ShapeButton>(R.id.fn).setOnLongClickListener(object:
                View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    if (com.bytedance.news.common.service.manager.a.a_2.a(ProjectModeApi::class) != null) {
                        i.a(context, "//projectMode")
                            .a()
                    }
                    return true
                }
            })
        }
    }

    /**
     * A count of 0 re-enables the button with the idle label. Any other value disables it and
     * shows the countdown with the seconds filled in. The isEnabled checks make the colour and
     * font change only when the state flips, while the text updates on every tick.
     */
    override final fun updateSendCodeButton(seconds: Int): Unit {
        if (seconds == 0) {
            if (!requireView().findViewById<TextView>(R.id.aah).isEnabled) {
                requireView().findViewById<TextView>(R.id.aah).isEnabled = true
                requireView().findViewById<TextView>(R.id.aah).
                    setTextColor(resources.getColor(R.color.av))
                requireView().findViewById<TextView>(R.id.aah).typeface = inputTypeface
            }
            requireView().findViewById<TextView>(R.id.aah).
                text = getString(R.string.ny)
        } else {
            if (requireView().findViewById<TextView>(R.id.aah).isEnabled) {
                requireView().findViewById<TextView>(R.id.aah).isEnabled = false
                requireView().findViewById<TextView>(R.id.aah).
                    setTextColor(resources.getColor(R.color.a3))
                requireView().findViewById<TextView>(R.id.aah).typeface = placeholderTypeface
            }
            requireView().findViewById<TextView>(R.id.aah).
                text = getString(R.string.nz, seconds)
        }
    }

    /**
     * Only the ends are trimmed, so the number passed on keeps the grouping spaces shown in the
     * field.
     */
    override fun navigateToPasswordLogin() {
        val bundle = Bundle()
        bundle.putString(
            "extra_mobile_num",
            requireView().findViewById<EditText>(R.id.pd).text.toString().trim { it <= ' ' }
        )
        (activity as LoginActivity?)?.switchFragment(PasswordLoginFragment.factory.newInstance(bundle))
    }

    override fun closeLoginPage() {
        (activity as? LoginActivity)?.dismissLogin()
    }

    /**
     * A null user is ignored. On success the keyboard is hidden, and the host activity finishes
     * unless the fragment is embedded.
     */
    override fun onUserLogin(user: UserEntity?) {
        if (user == null) {
            return
        }
        InputUtils.hideSoftInput(activity)
        if (!isEmbedded()) {
            requireActivity().finish()
        }
    }

    override val loadingView: View
        get() = requireView().findViewById<WindmillsLoadingView>(R.id.wu)

    /**
     * The views are stored in fields because the listener reads them on each later layout pass,
     * not only at attach time.
     */
    private fun attachLayoutListener(scrollContainer: View, scrollToView: View) {
        this.scrollContainer = scrollContainer
        this.scrollToView = scrollToView
        scrollContainer.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        scrollContainer.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override final fun getLayoutId(): Int = R.layout.a7

    /**
     * When the content layout's y minus the stored hint y exceeds the requested height, the sum
     * below reduces to that difference. The result is therefore the larger of the two: a 190 px
     * request with a 240 px difference gives 240.
     */
    private fun computeScrollHeight(scrollHeight: Int): Int {
        val originDis =
            requireView().findViewById<RelativeLayout>(R.id.wx).y.toFloat() - LoginActivity.holder.getTvHintY()
        val result = if ((originDis.toFloat() > scrollHeight.toFloat())) {
            (scrollHeight.toFloat() + (originDis.toFloat() - scrollHeight.toFloat())).toInt()
        } else {
            scrollHeight
        }
        a_2.a("MobileLoginFragment", "getSrollHeight() --> mRlContent.y:${requireView().findViewById<RelativeLayout>(R.id.wx).y}  " +
                    "LoginActivity.mTvHintY:${LoginActivity.holder.getTvHintY()}   originDis:$originDis  scrollHeight:$scrollHeight   result:$result ")
        return result
    }

}
