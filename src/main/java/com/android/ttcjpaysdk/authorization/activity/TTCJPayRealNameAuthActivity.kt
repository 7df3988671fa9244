/*
 * Hosts the real-name authentication screen. onCreate styles the status bar, inflates the layout,
 * fits the root view to the status bar and then attaches a RealNameAuthFragment to container a1e.
 * rootLayout is only set in onCreate, so setRootBackgroundColor must not be called before it, and
 * finish also reports the closing to ActivityUtils.
 */
package com.android.ttcjpaysdk.authorization.activity

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.android.ttcjpaysdk.authorization.fragment.RealNameAuthFragment
import com.android.ttcjpaysdk.base.BaseActivity
import com.android.ttcjpaysdk.statusbar.StatusBarUtils
import com.android.ttcjpaysdk.util.ActivityUtils
import com.renrazo.campai.R

class TTCJPayRealNameAuthActivity : BaseActivity() {

    companion object {
    }

    private lateinit var rootLayout : ViewGroup
    private lateinit var fragment: RealNameAuthFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBar(this as Activity)
        setContentView(R.layout.fv)
        rootLayout = findViewById(R.id.yu)
        StatusBarUtils.adjustRootView(this as Activity, rootLayout)
        addFragment()
    }

    private fun addFragment() {
        // After recreation the fragment manager restores the fragment already in a1e, and reusing
        // it keeps a second copy from being stacked on top.
        val restored = fragmentManager.findFragmentById(R.id.a1e) as? RealNameAuthFragment
        if (restored != null) {
            fragment = restored
            return
        }
        fragment = RealNameAuthFragment()
        val transaction = fragmentManager.beginTransaction()
        // Allowing state loss lets the commit go through even after state was saved, but the
        // fragment may then be missing on a later restore.
        transaction.add(R.id.a1e, fragment).commitAllowingStateLoss()
    }

    fun setRootBackgroundColor(color: Int) {
        rootLayout.setBackgroundColor(color)
    }

    override fun finish() {
        super.finish()
        ActivityUtils.onActivityFinish(this)
    }
}
