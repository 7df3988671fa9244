/*
 * Holds one selectable title cell in a RecyclerView. setTitle fills the text, setSelectedState
 * toggles the frame's selected flag and swaps the text color, and isSelectedState reads that flag
 * back, so selection lives only in the frame. Each method first asks PatchProxy and returns early
 * when the result reports isSupported.
 */
package com.renrazo.campai.study.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R

class TimeItemVH(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    private val frameLayout = rootView.findViewById<FrameLayout>(R.id.qz)
    private val titleView = rootView.findViewById<TextView>(R.id.ab8)

    fun setTitle(data: String) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 20100).isSupported) {
            return
        }
        titleView?.text = data
    }

    fun setSelectedState(selected: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (selected) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 20101).isSupported) {
            return
        }
        if (selected) {
            frameLayout?.isSelected = true
            titleView?.setTextColor(ContextCompat.getColor(rootView.context, R.color.sl))
        } else {
            frameLayout?.isSelected = false
            titleView?.setTextColor(ContextCompat.getColor(rootView.context, R.color.aa))
        }
    }

    fun isSelectedState(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20102)
        if (result.isSupported) {
            // A supported result supplies the answer in place of the frame's flag.
            return result.result as Boolean
        }
        // If findViewById found no frame, the cell reads as not selected.
        return frameLayout?.isSelected ?: false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
