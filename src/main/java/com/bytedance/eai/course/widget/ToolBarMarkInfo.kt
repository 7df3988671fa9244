/*
 * Holds an optional list of MarkInfo entries, null by default.
 */
package com.bytedance.eai.course.widget

data class ToolBarMarkInfo(var markInfoList: List<MarkInfo>? = null)
