/*
 * Builds the one-key login screen from LoginManager state: initView sizes margins from screen
 * height, picks the agreement URL and carrier wording from the carrier type, shows the phone
 * number and wires two buttons. The confirm button calls OnekeyLoginPresenter.startOneKeyLogin,
 * while the other-login button swaps in a MobileLoginFragment through the host LoginActivity; each
 * first reports an event to LoginTracker. The OnekeyLoginView callbacks implemented here close the
 * activity after a login, dismiss the page, expose the loading view and report whether the
 * activity is finishing.
 */
package com.renrazo.campai.account.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.R
import com.renrazo.campai.account.LoginManager
import com.renrazo.campai.account.activity.LoginActivity
import com.renrazo.campai.account.utils.AgreementHelper
import com.renrazo.campai.account.utils.LoginTracker
import com.renrazo.campai.account.fragment.presenter.OnekeyLoginPresenter
import com.renrazo.campai.account.fragment.view.OnekeyLoginView
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.campai.guix.shape.ShapeButton
import com.bytedance.eai.guix.widget.WindmillsLoadingView
import com.renrazo.campai.xspace.AppContext
import com.bytedance.eai.xspace.user.UserEntity
import com.renrazo.doraemon.utility.InputUtils
import com.ss.android.a.e.a_2

class OnekeyLoginFragment : BaseLoginFragment(), OnekeyLoginView {
    companion object {
        /**
         * Throws ClassCastException unless the base presenter is an OnekeyLoginPresenter, the type
         * createPresenter returns.
         */
        private fun getPresenter(fragment: OnekeyLoginFragment): OnekeyLoginPresenter {
            return fragment.presenter as OnekeyLoginPresenter
        }
    }
    
    /**
     * Delegates to createPresenter so both factory methods yield the same presenter type.
     */
    override fun createMvpPresenter(context: Context): MvpPresenter<*> {
        return createPresenter(context)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.a8
    }
    
    override fun createPresenter(context: Context): OnekeyLoginPresenter {
        return OnekeyLoginPresenter(context)
    }
    
    override fun initTypefaces() {
    }
    
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Margins are set first and depend only on screen height, so they apply even when the
        // method returns early below.
        adjustLayoutMargins()
        
        // ***运营商协议
        val loginManager = LoginManager.getInstance()
        
        val carrierType = loginManager.carrierType
        val builder = SpannableStringBuilder(getString(R.string.b2))
        // Each known carrier sets the description and appends agreement text with its carrier name
        // substituted into string formats, then yields its agreement URL; both telecom tags share
        // one branch, and any other value yields an empty URL.
        val agreementTextUrl = when (carrierType) {
            "mobile" -> {
                val tvDescription = requireView().findViewById<TextView>(R.id.a_j)
                tvDescription.text = String.format(getString(R.string.d5), "移动")
                builder.append(String.format(getString(R.string.b3), "移动"))
                "https://wap.cmpassport.com/resources/html/contract.html"
            }
            "unicom" -> {
                
                val tvDescription = requireView().findViewById<TextView>(R.id.a_j)
                tvDescription.text = String.format(getString(R.string.d5), "联通")
                builder.append(String.format(getString(R.string.b3), "联通"))
                
                "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            }
            "telecom", "telecom_v2" -> {
                
                val tvDescription = requireView().findViewById<TextView>(R.id.a_j)
                tvDescription.text = String.format(getString(R.string.d5), "电信")
                builder.append(String.format(getString(R.string.b3), "电信"))
                
                "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
            }
            else -> ""
        }
        
        // With an unrecognised carrier the method stops here, so the agreement link, phone number
        // and both click listeners are never set up.
        if (TextUtils.isEmpty(agreementTextUrl)) {
            return
        }
        
        val tvAgreement = requireView().findViewById<TextView>(R.id.a9y)
        tvAgreement.text = AgreementHelper.buildSpannable(builder, agreementTextUrl)
        // LinkMovementMethod lets clickable spans in this text receive taps; the highlight colour
        // tints the pressed link.
        tvAgreement.highlightColor = ContextCompat.getColor(AppContext.getContext(), R.color.d)
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        
        // 手机号
        val tvMobileNumber = requireView().findViewById<TextView>(R.id.aa2)
        tvMobileNumber.text = loginManager.phoneNumber
        
        // 一键登录
        val btnConfirm = requireView().findViewById<ShapeButton>(R.id.fy)
        // Reports local_login before asking the presenter to start the one-key login.
        btnConfirm.setOnClickListener(object : a_2() {
            override fun a(view: View) {
                LoginTracker.report("local_login")
                getPresenter(this@OnekeyLoginFragment).startOneKeyLogin()
            }
        })
        
        // 使用其他登录选项
        val tvOtherLoginMethod = requireView().findViewById<TextView>(R.id.fv)
        tvOtherLoginMethod.setOnClickListener(object : a_2() {
            override fun a(view: View) {
                LoginTracker.report("other_login")
                navigateToOtherLogin()
            }
        })
    }
    
    /**
     * All four margins are fractions of screen height truncated by toInt; with a 2000 px height
     * the content top is 492, logo top 78, logo bottom 63 and agreement bottom 47.
     */
    private fun adjustLayoutMargins() {
        // 调整内容区域 margin
        val mRlContent = requireView().findViewById<RelativeLayout>(R.id.wx)
        val loginWelcomeLayoutParams = mRlContent.layoutParams as RelativeLayout.LayoutParams
        loginWelcomeLayoutParams.topMargin = (ScreenUtils.getHeight() * 0.24630542f).toInt()
        
        // 调整 logo margin
        val mIvLogo = requireView().findViewById<ImageView>(R.id.wp)
        val ivAppLogoLayoutParams = mIvLogo.layoutParams as RelativeLayout.LayoutParams
        ivAppLogoLayoutParams.topMargin = (ScreenUtils.getHeight() * 0.039408866f).toInt()
        ivAppLogoLayoutParams.bottomMargin = (ScreenUtils.getHeight() * 0.031527095f).toInt()
        
        val tvAgreement = requireView().findViewById<TextView>(R.id.a9y)
        val bottomActionLayoutParams = tvAgreement.layoutParams as RelativeLayout.LayoutParams
        bottomActionLayoutParams.bottomMargin = (ScreenUtils.getHeight() * 0.02364532f).toInt()
    }
    
    /**
     * A null user is ignored; otherwise the keyboard is hidden and the activity closes unless
     * shouldKeepPage asks to keep it.
     */
    override fun onUserLogin(user: UserEntity?) {
        if (user == null) {
            return
        }
        InputUtils.hideSoftInput(activity)
        // 关闭页面
        if (!shouldKeepPage()) {
            activity?.finish()
        }
    }
    
    /**
     * Returns null rather than false while the fragment is detached from an activity.
     */
    override fun isActivityFinishing(): Boolean? {
        return activity?.isFinishing
    }
    
    /**
     * The new fragment gets an empty arguments bundle; the switch happens only when the host is a
     * LoginActivity, otherwise nothing occurs.
     */
    override fun navigateToOtherLogin() {
        val mobileFragment = MobileLoginFragment().apply {
            arguments = Bundle()
        }
        (activity as? LoginActivity)?.switchFragment(mobileFragment)
    }
    
    /**
     * Does nothing outside a LoginActivity host.
     */
    override fun closeLoginPage() {
        (activity as? LoginActivity)?.dismissLogin()
    }
    
    /**
     * requireView throws IllegalStateException if called before the view is created or after it is
     * destroyed.
     */
    override fun getLoadingView(): View {
        return requireView().findViewById<WindmillsLoadingView>(R.id.wu)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
