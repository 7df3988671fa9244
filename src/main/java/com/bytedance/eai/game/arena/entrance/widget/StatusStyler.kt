/*
 * Styles a status row by setting the container background, the icon's visibility and background,
 * and the text colour from a status code and a selected flag. Statuses 1, 2 and 3 each have their
 * own unselected background, icon and text colour. Selection replaces the background and colour
 * with shared selected ones. Null views are skipped through safe calls.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

object StatusStyler {

    @JvmStatic
    var redirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun applyStatusStyle(context: Context,status: Int, container: View?, statusIco: View?, statusText: TextView?, isSelected: Boolean) {
        if (PatchProxy.proxy(arrayOf(context, status, container, statusIco, statusText, (if (isSelected) 1 else 0).toByte()), null, redirect, true, 11210).isSupported) {
            return
        }
        // Shared by every selected state, and also the background for unknown statuses whether
        // selected or not.
        val selectedContainer = R.drawable.b2
        val selectedTextColor = R.color.rl
        if (status == 1) {
            val bgId = if (isSelected) selectedContainer else R.drawable.az
            statusIco?.visibility = View.VISIBLE
            statusText?.setTextColor(ContextCompat.getColor(context, if (isSelected) selectedTextColor else R.color.gu))
            container?.setBackgroundResource(bgId)
            statusIco?.setBackgroundResource(R.drawable.so)
        } else if (status == 2) {
            val bgId = if (isSelected) selectedContainer else R.drawable.b0
            statusIco?.visibility = View.VISIBLE
            statusText?.setTextColor(ContextCompat.getColor(context, if (isSelected) selectedTextColor else R.color.f7))
            container?.setBackgroundResource(bgId)
            statusIco?.setBackgroundResource(R.drawable.sp)
        } else if (status == 3) {
            val bgId = if (isSelected) selectedContainer else R.drawable.b1
            statusIco?.visibility = View.VISIBLE
            statusText?.setTextColor(ContextCompat.getColor(context, if (isSelected) selectedTextColor else R.color.fo))
            container?.setBackgroundResource(bgId)
            statusIco?.setBackgroundResource(R.drawable.sn)
        } else {
            statusIco?.visibility = View.INVISIBLE
            statusText?.setTextColor(ContextCompat.getColor(context, if (isSelected) selectedTextColor else R.color.u))
            container?.setBackgroundResource(R.drawable.b2)
        }
    }
}
