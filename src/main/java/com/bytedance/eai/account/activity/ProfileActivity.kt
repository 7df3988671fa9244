/*
 * Screen that shows one profile-editing fragment: onCreate runs the base setup, hands the intent
 * and saved state to an activity-scoped view model, then places the fragment into its container.
 * Every lifecycle override first passes its arguments to PatchProxy.proxy with the shared
 * quickRedirect and returns at once when the result reports the call as supported, skipping even
 * the super call. Otherwise onCreate, onStart, onResume and onWindowFocusChanged wrap their work
 * in a pair of ActivityAgent.onTrace calls, marking begin with true and end with false.
 */
package com.bytedance.eai.account.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.account.fragment.EditUserInfoFragment
import com.bytedance.eai.guix.replaceFragment
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ProfileActivity : BaseActivity() {

    override fun getActivityAnimType(): Int {
        return 1
    }

    override fun getContentViewLayoutId(): Int = R.layout.a3

    /**
     * Created on first access, which is the initFromIntent call in onCreate; ViewModelProvider
     * keeps one instance per activity across configuration changes.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    /**
     * Cached so repeated calls to showEditUserInfoFragment reuse one instance instead of building
     * a new fragment.
     */
    private var editUserInfoFragment: EditUserInfoFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, quickRedirect, false, 6406).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.account.activity.ProfileActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        viewModel.initFromIntent(intent, savedInstanceState)
        showEditUserInfoFragment()
        ActivityAgent.onTrace("com.bytedance.eai.account.activity.ProfileActivity", "onCreate", false)
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 6411).isSupported) {
            return
        }
        super.onBackPressed()
        // finish is called explicitly after the default back handling, so back ends with this
        // activity finishing unless a patch intercepts the call.
        finish()
    }

    private fun showEditUserInfoFragment() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 6409).isSupported) {
            return
        }
        if (editUserInfoFragment == null) {
            editUserInfoFragment = EditUserInfoFragment()
        }
        replaceFragment(this, editUserInfoFragment!!, R.id.nw)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 6408).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.account.activity.ProfileActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bytedance.eai.account.activity.ProfileActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 6407).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.account.activity.ProfileActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bytedance.eai.account.activity.ProfileActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, quickRedirect, false, 6413).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.account.activity.ProfileActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.bytedance.eai.account.activity.ProfileActivity", "onWindowFocusChanged", false)
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

}
