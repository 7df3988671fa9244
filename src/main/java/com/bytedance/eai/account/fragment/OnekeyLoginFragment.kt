/*
 * Builds the one-key login screen. When the view is created, it sizes margins from the screen
 * height, fills in carrier-specific license text and the phone number from LoginManager, and wires
 * the two buttons and the agreement checkbox. The login button keeps its enabled state in its
 * alpha, which the checkbox toggles, and a tap while it is dimmed shows a tip instead of logging
 * in. Login progress comes back through the view model's loginStatus. The observer in initViews
 * reacts to it by showing or hiding content, opening MobileLoginFragment, or telling LoginActivity
 * that login succeeded.
 */
package com.bytedance.eai.account.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.account.activity.LoginActivity
import com.bytedance.eai.account.fragment.viewmodel.OneKeyLoginViewModel
import com.bytedance.eai.account.support.AccountLogger
import com.bytedance.eai.account.support.LicenseTextBuilder
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.guix.widget.WindmillsLoadingView
import com.bytedance.eai.uikit.utils.DisplayUtils
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.renrazo.campai.R
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.ui.listener.SingleClickListener
import com.bytedance.eai.account.LoginManager

class OnekeyLoginFragment : BaseLoginFragment() {


    companion object {
        private const val TAG = "OnekeyLoginFragment"

    }

    /**
     * Created on first access and scoped to this fragment, so onCreate, the observer, the click
     * handlers and onDestroy all share one instance.
     */
    val viewModel by lazy { ViewModelProvider(this).get(
        OneKeyLoginViewModel::class.java) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the host activity's intent and any saved state; activity may be null here, and
        // that null is passed on as is.
        viewModel.readEnterFrom(activity?.intent, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.debug(TAG, "onViewCreated")

        initViews4()
    }

    override fun getAnchorView(): View? {
        return view?.findViewById<WindmillsLoadingView>(R.id.a08)
    }

    override fun initViews() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewModel.loginStatus.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SHOW_LOADING -> showContent()
                // NEXT_PAGE leaves for SMS login and hides the title bar, unlike the manual
                // fallback button.
                Status.NEXT_PAGE -> {
                    hideContent()
                    switchToMobileLogin(true)
                }
                Status.HIDDEN_LOADING -> hideContent()
                Status.LOGIN_SUCCESS -> {
                    (activity as? LoginActivity)?.onLoginSuccess()
                }
                else -> {
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Login resources are released only when the fragment itself is destroyed, not on each
        // view teardown.
        viewModel.releaseLoginResources()
    }

    private fun initViews4() {
        adjustLayoutMargins()

        // The net type picks the carrier name for the title and the license clause, plus that
        // carrier's agreement URL; an unknown type yields an empty URL.
        val netType = LoginManager.getInstance().oneKeyNetType
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.b4))
        val url = when (netType) {
            "mobile" -> {
                requireView().findViewById<TextView>(R.id.ah4).text = String.format(getString(R.string.co), "移动")
                spannableStringBuilder.append(String.format(getString(R.string.b5), "移动"))
                "https://wap.cmpassport.com/resources/html/contract.html"
            }
            "telecom_v2", "telecom" -> {
                requireView().findViewById<TextView>(R.id.ah4).text = String.format(getString(R.string.co), "电信")
                spannableStringBuilder.append(String.format(getString(R.string.b5), "电信"))
                "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
            }
            "unicom" -> {
                requireView().findViewById<TextView>(R.id.ah4).text = String.format(getString(R.string.co), "联通")
                spannableStringBuilder.append(String.format(getString(R.string.b5), "联通"))
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            }
            else -> ""
        }
        // An empty URL returns early, which skips the license links, the phone number, both button
        // listeners and the checkbox setup.
        if (TextUtils.isEmpty(url)) {
            return
        }
        Logger2.debug(TAG, "initViews   phoneNum:${LoginManager.getInstance().oneKeyPhone}")
        requireView().findViewById<TextView>(R.id.ag8).apply {
            // The base license string plus the carrier clause get link spans to url, and
            // LinkMovementMethod makes those spans clickable.
            text = LicenseTextBuilder.instance.applyLinkSpans(spannableStringBuilder, url)
            highlightColor = ContextCompat.getColor(AppContext2.getApplication(), R.color.c)
            movementMethod = LinkMovementMethod.getInstance()
        }

        //手机号
        requireView().findViewById<TextView>(R.id.ahu).text = LoginManager.getInstance().oneKeyPhone


        //默认灰色
        requireView().findViewById<View>(R.id.g4).updateViewAlpha(false)
        // The button starts at alpha 0.2, which isViewEnabled reads as not agreed until the
        // checkbox is checked.
        requireView().findViewById<View>(R.id.g4).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {

                // With alpha 1f the check passes; with 0.2f the tip is shown, anchored at the
                // checkbox.
                if (!requireView().findViewById<View>(R.id.g4).isViewEnabled()) {
                    //未同意隐私协议
                    showTipsPopWindow(requireView().findViewById<CheckBox>(R.id.ha))
                } else {
                    // The click is logged before login starts, and the result arrives later
                    // through loginStatus.
                    AccountLogger.instance.reportOneClickLoginButton("one_click")
                    viewModel.startOneKeyLogin()
                }
            }
        });

        requireView().findViewById<View>(R.id.fz).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Falls back to verification-code login and leaves the title bar visible.
                AccountLogger.instance.reportOneClickLoginButton("verification_code")
                switchToMobileLogin()
            }

        })

        setupAgreementCheckBox()
    }

    private fun adjustLayoutMargins() {
        // This is a hard cast, so a host other than LoginActivity throws here.
        val titleBarHeight = (activity as LoginActivity).getTitleBarHeight()

        val layoutNoNetwork = requireView().findViewById<RelativeLayout>(R.id.a09)
        val layoutParams = layoutNoNetwork.layoutParams as RelativeLayout.LayoutParams
        // Margins are fractions of the screen height, and the title bar height is added on top.
        // For example, on a 2000-pixel screen the agreements bottom margin is 47 pixels.
        layoutParams.topMargin = (titleBarHeight + (DisplayUtils.instance.getScreenHeight() * 0.14778325f).toInt())

        val userLogo = requireView().findViewById<ImageView>(R.id.a07)
        val logoLayoutParams = userLogo.layoutParams as RelativeLayout.LayoutParams
        logoLayoutParams.topMargin = (((DisplayUtils.instance.getScreenHeight() * 0.039408866f).toInt()))
        logoLayoutParams.bottomMargin = (((DisplayUtils.instance.getScreenHeight() * 0.031527095f).toInt()))

        val agreements = requireView().findViewById<LinearLayout>(R.id.z_)
        val agreementsLayoutParams = agreements.layoutParams as RelativeLayout.LayoutParams
        agreementsLayoutParams.bottomMargin = (((DisplayUtils.instance.getScreenHeight() * 0.02364532f).toInt()))
    }


    /**
     * @param systemSentSms 为 true 时同时隐藏标题栏
     */
    fun switchToMobileLogin(systemSentSms: Boolean = false) {
        // The content is hidden first; if the host is not LoginActivity, nothing replaces it.
        hideContent()

        val fragment = MobileLoginFragment()
        val bundle = Bundle()
        // The arguments bundle is empty, so MobileLoginFragment gets no extra data from here.
        fragment.arguments = bundle
        (activity as? LoginActivity)?.showNextFragment(fragment)

        if (systemSentSms) {
            (activity as? LoginActivity)?.setTitleBarVisible(false)
        }
    }


    private fun setupAgreementCheckBox() {
        TouchDelegateHelper.with(requireView().findViewById<CheckBox>(R.id.ha)).expandTouchArea(8.0f)

        // The checkbox is reset to unchecked, so it agrees with the dimmed button each time the
        // view is created.
        requireView().findViewById<CheckBox>(R.id.ha).isChecked = false
        requireView().findViewById<CheckBox>(R.id.ha)
                .setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        // isChecked already holds the toggled value when onClick runs, so the
                        // button alpha and the checkbox background follow the new state.
                        requireView().findViewById<View>(R.id.g4).updateViewAlpha(requireView().findViewById<CheckBox>(R.id.ha).isChecked)
                        if (requireView().findViewById<CheckBox>(R.id.ha).isChecked) {
                            requireView().findViewById<CheckBox>(R.id.ha)
                                    .background = ResourceUtils.getDrawable(R.drawable.af)

                        } else {
                            requireView().findViewById<CheckBox>(R.id.ha)
                                    .background = ResourceUtils.getDrawable(R.drawable.ag)
                        }
                    }
                })
    }

    /**
     * 1f means agreed and 0.2f means not agreed; this alpha is the only agreement record the login
     * click reads.
     */
    fun View.updateViewAlpha(isAgree: Boolean) {
        this.alpha = if (isAgree) {
            1f
        } else {
            0.2f
        }
    }

    /**
     * The 0.21 threshold sits just above the dimmed value, so only the dimmed state counts as
     * disabled.
     */
    fun View.isViewEnabled() = this.alpha > 0.21f


    // 设置getter
    override fun getContentViewLayoutId(): Int = R.layout.a8

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
