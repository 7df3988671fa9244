package com.tt.xs.gameimpl.util

import android.os.Build
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.tt.xs.gameimpl.GameAppContext
import java.util.Locale

/**
 * The host environment the game SDK is told about: the app's current locale and whether the
 * debug mode is on.
 */
object HostEnvUtils {
    /**
     * The locale of the app's resources once GameAppContext is set, else the default locale.
     */
    @JvmStatic
    fun getLocale(): Locale {
        if (GameAppContext.isInitialized()) {
            val config = GameAppContext.getApplication().resources.configuration
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (config.locales.isEmpty) null else config.locales.get(0)
            } else {
                @Suppress("DEPRECATION")
                config.locale
            }
            if (locale != null) {
                return locale
            }
        }
        return Locale.getDefault()
    }

    /**
     * Without ProjectModeApi the debug mode is off.
     */
    @JvmStatic
    fun isDebug(): Boolean {
        return ServiceLocator.get<ProjectModeApi>(ProjectModeApi::class)?.isDebugMode() ?: false
    }
}
