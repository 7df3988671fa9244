/*
 * Actions the debug dialog posts; each constant comes from one dialog button.
 */
package com.bytedance.eai.course.dialog

enum class LessonDebugEventType {
    NEXT_PLUGIN,
    //跳转到指定插件
    ENTER_PLUGIN_ID,
    NEXT_EXERCISE,
    //强制可拖拽
    FORCE_DRAG,
    //强制显示进度条
    FORCE_SHOW_PROGRESS,
    PRE_3_SECOND,
    NEXT_3_SECOND
}
