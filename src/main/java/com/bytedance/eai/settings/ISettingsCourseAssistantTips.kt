/*
 * Settings interface annotated with key "cpa_course_assistant_tips"; its getSettingsString
 * supplies the raw JSON that CourseAssistantTipsSettings parses.
 */
package com.bytedance.eai.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "cpa_course_assistant_tips")
interface ISettingsCourseAssistantTips: ISettings, SettingsStringProvider {
    override fun getSettingsString(): String?
}
