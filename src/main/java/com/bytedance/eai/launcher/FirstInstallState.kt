/*
 * Keeps a first-launch flag under is_first_install_launch in the entrance.launch store. Reads
 * default to true, so a fresh install reports true until markFirstInstallLaunch writes false.
 */
package com.bytedance.eai.launcher

import android.content.Context

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.storage.SPUtils

object FirstInstallState {
    fun readFirstInstallFlag(context: Context): Boolean {
        val sp = SPUtils.getInstance(context, "entrance.launch")
        return sp.getBoolean("is_first_install_launch", true)
    }

    fun markFirstInstallLaunch() {
        val sp = SPUtils.getInstance(ApplicationHolder.application, "entrance.launch")
        sp.put("is_first_install_launch", false)
    }
}
