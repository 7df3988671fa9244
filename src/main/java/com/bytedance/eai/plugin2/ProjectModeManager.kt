package com.bytedance.eai.plugin2

import android.app.Activity
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.router.i

/**
 * Debug ("project mode") entry and the patch/plugin set-up that runs once the device id is known.
 * Project mode opens only when a ProjectModeApi service is built into the app; otherwise a toast
 * says so.
 */
class ProjectModeManager private constructor() {

    /**
     * Lets the debug service set itself up on this activity, then opens its page.
     */
    fun enterProjectMode(activity: Activity) {
        val api = a_2.a(ProjectModeApi::class)
        if (api == null) {
            Logger2.info(TAG, "no ProjectModeApi in this build")
            ToastUtils.showToast(activity, "Project mode is not available in this build")
            return
        }
        api.init(activity)
        i.a(activity, "//projectMode").a()
    }

    companion object {
        private const val TAG = "ProjectModeManager"

        @JvmStatic
        val instance = ProjectModeManager()

        @Volatile
        private var initialized = false

        /**
         * Runs once. With patchEnabled, the patch manager starts with FrankieConfigProvider, whose
         * requests go through networkFactory.
         */
        @JvmStatic
        fun init(networkFactory: INetworkFactory, patchEnabled: Boolean) {
            if (initialized) {
                return
            }
            initialized = true
            if (patchEnabled) {
                com.bytedance.frankie.c.a().a(FrankieConfigProvider(networkFactory))
            }
            Logger2.info(TAG, "init, patch enabled: $patchEnabled, plugins: ${getInstalledPlugins()}")
        }

        /**
         * Package names of the installed plugins; empty when there are none.
         */
        @JvmStatic
        fun getInstalledPlugins(): MutableList<String>? {
            return com.bytedance.mira.pm.c.b()?.toMutableList()
        }

        @JvmStatic
        fun launch(activity: Activity) {
            instance.enterProjectMode(activity)
        }
    }
}
