/*
 * A shared listener that does nothing; attaching it keeps taps from reaching views underneath.
 */
package com.bytedance.eai.exercise.common.view

import android.view.View

/**
 * 空点击事件，防止一些点击事件穿透。
 */
internal class EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }

    companion object {
        val INSTANCE = EmptyClickListener()
    }
}
