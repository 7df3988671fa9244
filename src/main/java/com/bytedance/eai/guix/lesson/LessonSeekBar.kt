/*
 * A seek bar whose dragging can be switched off. Setting canDrag to false removes the thumb and
 * makes onTouchEvent decline every touch, and setting it to true loads the thumb back from a
 * drawable resource and restores normal seek handling. Both the setter and onTouchEvent first ask
 * PatchProxy whether a patch takes over the call, and they return at once if it does.
 */
package com.bytedance.eai.guix.lesson

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class LessonSeekBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    var canDrag = true
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>((if (value) 1 else 0).toByte()), this, patchRedirect, false, 11695).isSupported) {
                return
            }
            // The thumb is changed before the field is stored, so a call a patch takes over leaves
            // both the thumb and canDrag unchanged.
            thumb = if (value) resources.getDrawable(R.drawable.hk, null) else null
            field = value
        }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(event), this, patchRedirect, false, 11696)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Returning false leaves the event unconsumed, so a user's touch cannot move the progress
        // while dragging is off.
        if(!canDrag) return false
        return super.onTouchEvent(event)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
