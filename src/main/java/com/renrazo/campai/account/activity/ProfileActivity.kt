/*
 * Hosts the user info settings screen: layout a3 supplies a container m7, and initData places a
 * UserInfoSettingFragment into it through FragmentHelper after the base setup. createPresenter
 * hands the base class a ProfilePresenter, and a back press finishes the activity after the
 * default handling.
 */
package com.renrazo.campai.account.activity

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.campai.R
import com.renrazo.campai.account.fragment.UserInfoSettingFragment
import com.renrazo.campai.guix.FragmentHelper
import com.renrazo.campai.xspace.common.BaseActivity

public class ProfileActivity : BaseActivity(), MvpView {

    private var userInfoFragment: UserInfoSettingFragment? = null
    override fun getContentViewLayoutId(): Int {
        return R.layout.a3
    }

    override fun initData() {
        super.initData()
        if (userInfoFragment == null) {
            userInfoFragment = UserInfoSettingFragment()
        }
        // The field is filled just above, so the assertion holds, and repeated initData calls
        // replace with the same fragment instance.
        FragmentHelper.replaceFragment(this, userInfoFragment!! , R.id.m7)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun getDefaultAnimType(): Int {
        return 1
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return ProfilePresenter(context)
    }
}
