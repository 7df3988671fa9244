package com.edu.android.lego.callback

interface ListenerRegistry {
    // 可以有多个加载回调,不要求立即回调,不一定会回调
    fun setLoadCallback(loadCallback: LoadCallback?)
    /**
     * Loads the current page again, reporting to the given callback.
     */
    fun addLoadListener(loadCallback: LoadCallback?)

}
