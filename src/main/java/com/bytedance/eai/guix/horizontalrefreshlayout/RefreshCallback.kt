package com.bytedance.eai.guix.horizontalrefreshlayout

/**
 * Told when a pull past the left or the right edge of a HorizontalRefreshLayout is released far
 * enough to load more; the receiver calls finishRefreshing() when the load ends.
 */
interface RefreshCallback {
    fun onLeftRefreshing()
    fun onRightRefreshing()
}
