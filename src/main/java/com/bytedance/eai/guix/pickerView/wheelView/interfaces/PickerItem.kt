package com.bytedance.eai.guix.pickerView.wheelView.interfaces

/** A row of a picker wheel: the text the wheel shows for it. */
interface PickerItem {
    fun getDisplayText(): String
}
