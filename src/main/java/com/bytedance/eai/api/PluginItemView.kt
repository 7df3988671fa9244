/*
 * View contract for one plugin item, typed by its data and its content view, covering expanded and
 * enabled state, clicks and list position.
 */
package com.bytedance.eai.api

import android.view.View

interface PluginItemView<DATA : PluginData, UI> {
    fun setExpanded(expand: Boolean)

    fun setEnabled(enabled: Boolean)

    fun getContentView(): UI

    fun isExpanded(): Boolean

    fun isEnabled(): Boolean

    fun getClickListener(): View.OnClickListener?

    fun getPosition(): Int
}
