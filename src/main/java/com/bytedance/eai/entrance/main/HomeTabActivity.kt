/*
 * Hosts the home screen, a ViewPager2 fed by HomeSwitchAdapter and driven only by a
 * HomeTabViewGroup. The tab_name extra, read in onCreate and again in onNewIntent, picks the
 * starting tab. Tab callbacks then switch the page and tell each added fragment whether it is
 * shown. The screen also schedules a delayed update check, closes every activity on two back
 * presses within two seconds, and tears down update state in onDestroy.
 */
package com.bytedance.eai.entrance.main

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.update.UpdateApi
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.news.common.service.manager.a
import com.bytedance.news.common.service.manager.d
import com.bytedance.router.i
import com.renrazo.campai.R
import com.ss.android.update.UpdateService

class HomeTabActivity : BaseActivity(), HomeTabViewGroup.TabSelectListener {
    private lateinit var mHomeAdapter: HomeSwitchAdapter
    var backPressCount = 0
    private var tabName = "main_tab"

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.debug("tag_init", "main onCreate")
        InitScheduler.registerMainActivity(this)
        // Start/end markers bracket super.onCreate, splitting startup timing into the parts before
        // and after it.
        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONCREATE2SUPER)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONCREATE2SUPER)
        super.onCreate(savedInstanceState)
        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONCREATEEND)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONCREATEEND)
        // A missing extra or key falls back to main_tab, which is index 0.
        tabName = i.a(intent?.extras)?.d("tab_name") ?: "main_tab"
        // Must run before checkAppUpdateDelayed, which selects a tab on the view group bound here.
        initViewPager()
        checkAppUpdateDelayed()
        // Records that the main screen was shown, in the store chosen by the current login user
        // id.
        SPUtils.getInstance(applicationContext, a.a(AccountApi::class)?.getLoginUserId() ?: "").put("sp_shown_main", true)
    }

    override fun getContentViewLayoutId(): Int = R.layout.fy

    override fun onResume() {
        Logger2.debug("tag_init", "main onResume")
        InitScheduler.onPeriodStart(InitPeriod.MAIN_ONRESUME2SUPER)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_ONRESUME2SUPER)
        super.onResume()
        InitScheduler.onPeriodStart(InitPeriod.MAIN_SUPER2ONRESUMEEND)
        InitScheduler.onPeriodEnd(InitPeriod.MAIN_SUPER2ONRESUMEEND)
    }

    override fun onNewIntent(intent: Intent?){
        super.onNewIntent(intent)
        tabName = i.a(intent?.extras)?.d("tab_name") ?: "main_tab"
        findViewById<HomeTabViewGroup>(R.id.u_)?.setCurrentItem(getTabIndexByName())
    }

    private fun initViewPager() {
        val tabInfoList = TabList()
        mHomeAdapter = HomeSwitchAdapter(tabInfoList, supportFragmentManager, lifecycle)
        findViewById<ViewPager2>(R.id.ub).adapter = mHomeAdapter
        // With input disabled, pages change only through onTabSelected.
        findViewById<ViewPager2>(R.id.ub).isUserInputEnabled = false
        // The adapter and the tab group get the same tab list, so tab positions and page positions
        // agree.
        findViewById<HomeTabViewGroup>(R.id.u_).bindTabs(tabInfoList.tabs)
        findViewById<HomeTabViewGroup>(R.id.u_).setTabSelectListener(this)
    }

    private fun checkAppUpdateDelayed() {
        // Index 0 is skipped here. Any other index from tab_name is selected at startup.
        if (getTabIndexByName() != 0) {
            findViewById<HomeTabViewGroup>(R.id.u_).setCurrentItem(getTabIndexByName())
        }
        handler.postDelayed(object :Runnable{
            override fun run() {
                // The check runs one second later and is skipped if the activity is finishing by
                // then.
                if (!isFinishing) {
                    a.a(UpdateApi::class)?.checkAppUpdate(this@HomeTabActivity, false)
                }
            }
        }, 1000)
    }

    override fun onTabSelected(position: Int) {
        findViewById<ViewPager2>(R.id.ub).setCurrentItem(position, false)
        // Only fragments already added get a callback: the one at position is told it is visible,
        // all others that it is hidden.
        mHomeAdapter.tabFragments.forEach {
            if (it.value.isAdded) {
                if (it.key == position) {
                    it.value.onTabVisible()
                } else {
                    it.value.onTabHidden()
                }
            }
        }
        // Tab 0 passes false to setStatusBarMode, every other tab passes true.
        setLightStatusBar(position == 0)
    }

    override fun onTabReselected(position: Int) {
        mHomeAdapter.tabFragments.forEach {
            if (it.value.isAdded && it.key == position) {
                it.value.onTabRefresh()
            }
        }
        setLightStatusBar(position == 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops everything the superclass just saved, so a recreated activity receives an empty
        // bundle.
        outState.clear()
    }

    override fun onBackPressed() {
        // 连续点击两次后退 退出app
        backPressCount++
        if (backPressCount == 2) {
            // Second press within the window: every activity still running in the stack is
            // finished, and pending handler callbacks are removed, including the counter reset.
            ActivityStack.getActivityStack().apply {
                forEach {
                    if (!it.isFinishing) {
                        it.finish()
                        handler.removeCallbacksAndMessages(null)
                    }
                }
            }
        } else {
            // First press sets the count to 1 and schedules a reset 2000 ms later. A press at 1.5
            // s therefore exits, while one at 2.5 s starts over with another toast.
            ToastUtils.showToast(this, "再按一次退出")
            handler.postDelayed(object :Runnable{
                override fun run() {
                    backPressCount = 0
                }
            }, 2000)
        }
    }

    private fun setLightStatusBar(isLight: Boolean) {
        StatusBarUtils.setStatusBarMode(window, !isLight)
    }

    /**
     * Unknown names map to 0, the same as main_tab.
     */
    private fun getTabIndexByName(): Int = when (tabName) {
        "main_tab" -> {
            0
        }
        "study_tab" -> {
            1
        }
        "profile_tab" -> {
            2
        }
        else -> 0
    }

    override fun onDestroy() {
        d.a(UpdateService::class.java)?.exitUpdate()
        a.a(UpdateApi::class)?.clearUpdateListener()
        super.onDestroy()
    }

    override fun forceFinish(): Boolean {
        return true
    }

    override fun getActivityAnimType(): Int {
        return 1
    }
}
