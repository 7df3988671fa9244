/*
 * Hosts the arena screen. initData puts an EntranceFragment into the R.id.df container, and
 * initWindow later replaces it with a BattleFragment. Each swap stores the fragment now shown in
 * currentFragment, and onBackPressed reads that field to decide whether the activity finishes. The
 * presenter is built through newPresenter and released through detachPresenter.
 */
package com.renrazo.campai.game.arena

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.R
import com.renrazo.campai.game.arena.battle.BattleFragment
import com.renrazo.campai.game.arena.entrance.EntranceFragment
import com.renrazo.campai.guix.FragmentHelper
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.campai.xspace.common.BaseFragment

class ArenaMainActivity : BaseActivity(), ArenaView {

    override fun createPresenter(context: Context): MvpPresenter<*>? {
        return newPresenter(context)
    }

    override fun getContentViewLayoutId2(): Int {
        return R.layout.at
    }

    override fun getShouldEnableSwipeBack(): Boolean {
        return false
    }

    fun newPresenter(context: Context): ArenaPresenter {
        return ArenaPresenter(context)
    }

    override fun initData() {
        super.initData()
        showEntranceFragment()
    }

    /**
     * Only showEntranceFragment and initWindow assign this field. It is null until initData runs,
     * and then the null-checked call in onBackPressed yields null, so the activity finishes.
     */
    private var currentFragment: BaseFragment<*>? = null

    fun showEntranceFragment() {
        currentFragment = EntranceFragment()
        FragmentHelper.replaceFragment(this, currentFragment!!, R.id.df)
    }

    fun initWindow() {
        currentFragment = BattleFragment()
        FragmentHelper.replaceFragment(this, currentFragment!!, R.id.df)
    }

    fun detachPresenter() {
        (presenter as ArenaPresenter?)?.detach()
    }

    override fun onBackPressed() {
        // The current fragment may consume the back press itself
        if (currentFragment?.getIsLoginRequired() == true) {
            // While the shown fragment reports that login is required, back is ignored and the
            // activity stays open.
            return
        }
        finish()
    }

    override fun onStop() {
        super.onStop()
        com.ss.android.agilelogger.a_2.a("arenaLog", "ArenaMainActivity onStop")
    }

    override fun onResume() {
        super.onResume()
        com.ss.android.agilelogger.a_2.a("arenaLog", "ArenaMainActivity onResume")
    }
}
