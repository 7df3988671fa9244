/*
 * Supplies the settings config built from the application context and a new SettingsFetcher on
 * each call; SettingsManager attaches it to storage.
 */
package com.edu.android.lego.settings

import com.bytedance.news.common.settings.b_2
import com.bytedance.news.common.settings.c
import com.edu.android.lego.RenderManager

internal object SettingsProvider : b_2 {
    override fun a(): c {
        return c.a_2()
            .a(RenderManager.application.applicationContext)
            .a(SettingsFetcher())
            .a()
    }
}
