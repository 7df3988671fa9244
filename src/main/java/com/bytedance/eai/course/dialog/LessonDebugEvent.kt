/*
 * Debug dialog bus message; inputPluginId stays 0 except for ENTER_PLUGIN_ID.
 */
package com.bytedance.eai.course.dialog

data class LessonDebugEvent(
    val type: LessonDebugEventType,
    val inputPluginId: Long = 0
)
