/*
 * Mutable holder of an id, an open flag and a position.
 */
package com.bytedance.eai.course.widget

data class MarkInfo(var id: String? = null, var isOpen: Boolean = false, var position: Long = 0)
