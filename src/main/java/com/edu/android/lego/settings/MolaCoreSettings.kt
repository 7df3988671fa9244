/*
 * Declares the settings interface bound to the mola_core_settings name, whose single getter
 * returns courseware render settings.
 */
package com.edu.android.lego.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "mola_core_settings", b = "mola_core_settings")
interface MolaCoreSettings : ISettings {
    fun legoSettings(): CoursewareRenderSetting?
}
