package com.bytedance.eai.guix.pickerView.listener

import android.view.View

/** Told the rows chosen on the wheels (one wheel: options2 and options3 are 0) when submit is tapped. */
fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}
