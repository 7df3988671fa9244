package com.renrazo.doraemon.activity

/**
 * The renrazo screens' view of the app's open activities (the app's ActivityStack keeps them).
 */
object ActivityStack {
    @JvmStatic
    fun getActivityCount(): Int = com.bytedance.eai.arch.common.ActivityStack.getStackActivitySize()
}
