/*
 * Contract between RefreshHeaderRecyclerView and a pull-to-refresh header: the list forwards
 * damped drag deltas to onPull, asks shouldRefresh when a gesture ends, and calls
 * onRefreshComplete when loading is finished.
 */
package com.bytedance.eai.sale.recyclerView

import android.view.View

interface RefreshHeader {
    /**
     * State codes 0 to 3 in lifecycle order; RefreshHeaderView compares them with < and <=, so
     * this order must be kept.
     */
    companion object STATES {
        val idle: Int
            get() = stateIdle
        val pulling: Int
            get() = statePulling
        val refreshing: Int
            get() = stateRefreshing
        val done: Int
            get() = stateDone
        private var stateIdle = 0
        private var statePulling = 1
        private var stateRefreshing = 2
        private var stateDone = 3
    }

    val headerView: View?
    fun setHeaderEnabled(value: Boolean)
    fun onRefreshComplete()
    fun shouldRefresh(): Boolean
    fun onPull(dy: Float, totalDy: Float)
}
