/*
 * Design size in dp, and whether sp text is rescaled too.
 */
package com.bytedance.eai.xspace.mvvm

data class CompatSize(val designDp: Float = 375f, val isSupportSp: Boolean = true)
