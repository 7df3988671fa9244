/*
 * Callback that RefreshHeaderRecyclerView invokes once a released pull makes the header start
 * refreshing.
 */
package com.bytedance.eai.sale.recyclerView

interface RefreshListener {
    fun onRefresh()
}
