package com.edu.android.lego.callback

interface ListenerRegistry {
    // 可以有多个加载回调,不要求立即回调,不一定会回调
    fun addLoadListener(loadCallback: LoadCallback)
    /**
     * Pass the same instance given to addLoadListener.
     */
    fun removeLoadListener(loadCallback: LoadCallback)

}
