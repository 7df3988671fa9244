/*
 * Holds a row's title, optional description, dot flag and click listener for ItemView.
 */
package com.bytedance.eai.profile.item

import android.view.View

data class ItemViewData(val title: String, val desc: String? = "", val hasDot: Boolean = false, val onClickListener: View.OnClickListener? = null)
