/*
 * Builds a CoursewareRenderSetting holding its default values, -1 and "default".
 */
package com.edu.android.lego.settings

class SettingsFactory {

    fun create(): CoursewareRenderSetting? {
        return CoursewareRenderSetting()
    }
}
