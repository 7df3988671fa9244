package com.bytedance.eai.guix.pickerView

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.bytedance.eai.guix.pickerView.listener.OnOptionsSelectListener

/**
 * Collects the options of an OptionsPickerView: the submit listener, the row selected at first,
 * texts, typeface, whether it is a centred dialog, whether a tap outside closes it, and the
 * actions of the cancel button and of the extra bottom button.
 */
class OptionsPickerBuilder(val context: Context?, val listener: OnOptionsSelectListener?) {
    var selectedIndex = 0
    var dialog = false
    var submitText: String? = null
    var cancelText: String? = null
    var clickOutsideDismiss = true
    var typeface: Typeface? = null
    var labelCenter = false
    var submitEnabled = true
    var bottomExt: (() -> Unit)? = null
    var cancelListener: View.OnClickListener? = null

    fun setSelectOptions(index: Int) = apply { selectedIndex = index }

    fun setDefaultSelectedIndex(index: Int) = apply { selectedIndex = index }

    fun isDialog(dialog: Boolean) = apply { this.dialog = dialog }

    fun setSubmitText(text: String?) = apply { submitText = text }

    fun setCancelText(text: String?) = apply { cancelText = text }

    fun setIsClickDismiss(dismiss: Boolean) = apply { clickOutsideDismiss = dismiss }

    fun setTypeFace(typeface: Typeface?) = apply { this.typeface = typeface }

    fun setTypeface(typeface: Typeface?) = apply { this.typeface = typeface }

    fun setLabelCenter(center: Boolean) = apply { labelCenter = center }

    /** false: submit stays disabled until another row is scrolled to. */
    fun setSubmitButtonEnable(enable: Boolean) = apply { submitEnabled = enable }

    /** An extra button under the wheel; tapping it closes the picker and runs the action. */
    fun setBottomExt(action: () -> Unit) = apply { bottomExt = action }

    fun setCancelClickListener(listener: View.OnClickListener?) = apply { cancelListener = listener }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(this)
}
