package com.bytedance.eai.arch

import android.content.Context
import com.bytedance.eai.arch.common.getAppContext

/**
 * The application context and a main-thread poster for Java callers; both are the ones
 * ApplicationHolder keeps.
 */
object AppGlobals {

    fun getContext(): Context = getAppContext()

    /**
     * Runs the runnable on the main thread after the delay.
     */
    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        ApplicationHolder.postDelayed(runnable, delayMillis)
    }
}
