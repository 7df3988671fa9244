/*
 * Hosts the main screen: a ViewPager2 with swiping disabled holds one fragment per tab, and a
 * HomeTabViewGroup tab bar drives it through onTabSelected and onTabReselected. The
 * HomeTabPresenter holds the current tab. initViews and onNewIntent read it and move the pager or
 * the bar there, while tab selection writes it back through selectTab. Tab changes also call
 * visibility hooks on fragments that are already added and switch the status bar text colour, and
 * the back key uses a two-step exit.
 */
package com.renrazo.campai.entrance.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.api.update.UpdateApi
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.activity.ActivityStack
import com.renrazo.toast.ToastUtils
import com.renrazo.uikit.immersive.ImmersiveUtils

class HomeTabActivity : BaseActivity(), HomeTabViewGroup.TabSelectListener {

    /**
     * Counts back presses since the last reset; the first press schedules its reset to 0 after
     * 2000 ms.
     */
    var backPressCount = 0

    /**
     * Created in initData; onTabSelected and onTabReselected read it, so neither may run before
     * initData.
     */
    private lateinit var mHomeAdapter: HomeSwitchAdapter

    override fun getContentViewLayoutId(): Int {
        return R.layout.g6
    }

    override fun getDefaultAnimType(): Int {
        return 1
    }

    override fun allowRedirectToMain(): Boolean {
        return true
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createHomePresenter(context)
    }

    override fun onNewIntent(intent: Intent) {
        if (PatchProxy
                        .proxy(arrayOf<Any>(intent), this,
                                changeQuickRedirect, false, 16027).isSupported) {
            return
        }
        // The presenter updates currentTab from the new intent first, and the tab bar is then
        // moved to that tab; a missing tab bar view skips the move.
        super.onNewIntent(intent)
        (presenter as HomeTabPresenter).handleIntent(intent)
        findViewById<HomeTabViewGroup>(R.id.rr)?.setCurrentItem((presenter as HomeTabPresenter).currentTab)
    }

    override fun initData() {
        if (PatchProxy
                        .proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 16022).isSupported) {
            return
        }
        super.initData()
        // The same tabInfo feeds both the adapter and the tab bar, so pager positions and tab
        // indices match.
        val tabInfo = HomeTabInfo()
        mHomeAdapter = HomeSwitchAdapter(tabInfo, supportFragmentManager, lifecycle)
        findViewById<ViewPager2>(R.id.rs).setAdapter(mHomeAdapter)
        // With user input off, the pager moves only through setCurrentItem calls from tab
        // selection.
        findViewById<ViewPager2>(R.id.rs).setUserInputEnabled(false)
        findViewById<HomeTabViewGroup>(R.id.rr).setTabs(tabInfo.tabs)
        findViewById<HomeTabViewGroup>(R.id.rr).setTabSelectListener(this)
    }

    override fun initViews() {
        if (PatchProxy
                        .proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 16025).isSupported) {
            return
        }
        super.initViews()
        // Tab 0 is skipped because ViewPager2 starts on page 0; any other tab is selected as if it
        // had been tapped.
        if ((presenter as HomeTabPresenter).currentTab != 0) {
            onTabSelected((presenter as HomeTabPresenter).currentTab)
        }
        // The update check waits 1000 ms and is skipped if the activity is finishing by then or no
        // UpdateApi service is found.
        getMainHandler().postDelayed(
                {
                    if (PatchProxy
                                    .proxy(arrayOf<Any>(), this,
                                            changeQuickRedirect,
                                            false, 16017).isSupported) {
                        return@postDelayed
                    }
                    if (!isFinishing) {
                        val updateService = com.bytedance.news.common.service.manager.a.a_2.a(UpdateApi::class) as UpdateApi?
                        updateService?.checkAppUpdate(getActivityContext(), false)
                    }
                }, 1000L
        )
    }

    override fun onTabSelected(position: Int) {
        if (PatchProxy
                        .proxy(arrayOf<Any>(position), this,
                                changeQuickRedirect, false, 16020).isSupported) {
            return
        }
        // Passing false jumps to the page without a scroll animation.
        findViewById<ViewPager2>(R.id.rs).setCurrentItem(position, false)
        // Only fragments already added get callbacks. The selected position gets onLazyLoad and
        // every other added fragment gets onFragmentHide.
        for (entry in mHomeAdapter.tabFragments) {
            val fragment = entry.value
            if (fragment.isAdded) {
                if (entry.key == position) {
                    fragment.onLazyLoad()
                } else {
                    fragment.onFragmentHide()
                }
            }
        }
        (presenter as HomeTabPresenter).selectTab(position)
        // Example: position 0 gives light = true, so setStatusBarDarkText gets false; position 2
        // gives light = false, so dark text is turned on.
        setLightStatusBar(if (position != 0) false else true)
    }

    /**
     * Unlike onTabSelected, this does not move the pager, and the other fragments get no
     * onFragmentHide call.
     */
    override fun onTabReselected(position: Int) {
        if (PatchProxy
                        .proxy(arrayOf<Any>(position), this,
                                changeQuickRedirect, false, 16021).isSupported) {
            return
        }
        // On reselect only the reselected fragment is called, with onFragmentShow, as it stays on
        // screen.
        for (entry in mHomeAdapter.tabFragments) {
            val fragment = entry.value
            if (fragment.isAdded) {
                if (entry.key == position) {
                    fragment.onFragmentShow()
                }
            }
        }
        (presenter as HomeTabPresenter).selectTab(position)
        setLightStatusBar(if (position != 0) false else true)
    }

    /**
     * Builds the presenter returned by createPresenter; the casts of presenter to HomeTabPresenter
     * elsewhere in this class rely on this type.
     */
    fun createHomePresenter(context: Context): HomeTabPresenter {
        val result = PatchProxy
                .proxy(arrayOf<Any>(context), this,
                        changeQuickRedirect, false, 16026)
        if (result.isSupported) {
            return result.result as HomeTabPresenter
        }
        return HomeTabPresenter(context)
    }

    /**
     * The flag is passed to PatchProxy as a byte, 1 or 0.
     */
    private fun setLightStatusBar(light: Boolean) {
        if (PatchProxy
                        .proxy(arrayOf<Any>((if (light) 1 else 0).toByte()), this,
                                changeQuickRedirect, false, 16028).isSupported) {
            return
        }
        ImmersiveUtils.setStatusBarDarkText(window, !light)
    }

    /**
     * Example: the first press shows the toast and sets the count to 1. Another press within 2000
     * ms makes it 2 and finishes the activities. If 2000 ms pass first, the posted block sets the
     * count back to 0, and the next press only shows the toast again.
     */
    override fun onBackPressed() {
        if (PatchProxy
                        .proxy(arrayOf<Any>(), this,
                                changeQuickRedirect, false, 16024).isSupported) {
            return
        }
        ++backPressCount
        // A second press within two seconds closes every open activity.
        if (backPressCount == 2) {
            val activities = ActivityStack.getActivities()
            for (activity in activities) {
                if (!activity.isFinishing) {
                    activity.finish()
                    // Clears the main handler each time an activity is finished, which also drops
                    // the pending reset of backPressCount.
                    getMainHandler()?.removeCallbacksAndMessages(null)
                }
            }
            return
        }
        // The toast text asks the user to press once more to exit.
        ToastUtils.showToast(this, "再按一次退出")
        getMainHandler().postDelayed(
                {
                    if (PatchProxy
                                    .proxy(arrayOf<Any>(), this,
                                            changeQuickRedirect,
                                            false, 16018).isSupported) {
                        return@postDelayed
                    }
                    backPressCount = 0
                }, 2000L
        )
    }

    override fun onCreate(bundle: Bundle?) {
        // The onTrace calls with true and false bracket the super call.
        ActivityAgent.onTrace("com.renrazo.campai.entrance.main.HomeTabActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.renrazo.campai.entrance.main.HomeTabActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.campai.entrance.main.HomeTabActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.campai.entrance.main.HomeTabActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.campai.entrance.main.HomeTabActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.campai.entrance.main.HomeTabActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.campai.entrance.main.HomeTabActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.renrazo.campai.entrance.main.HomeTabActivity", "onWindowFocusChanged", false)
    }

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class, together with that call's method
         * number.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
