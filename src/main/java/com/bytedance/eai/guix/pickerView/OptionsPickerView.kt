/*
 * A one-wheel picker whose wheel exists only while show() has built its dialog. Before show(),
 * setPicker only stores the items and bindWheel returns at once, and the row to select is kept in
 * builder.selectedIndex. show() inflates the dialog, wires submit, cancel and the extra button,
 * then binds the stored items. Submit reads the wheel's row, closes the dialog and only then calls
 * the listener.
 */
package com.bytedance.eai.guix.pickerView

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.bytedance.eai.guix.pickerView.wheelView.interfaces.PickerItem
import com.renrazo.campai.R

/**
 * A one-wheel picker in a dialog (centred, or at the bottom of the screen). The wheel shows each
 * item's display text (PickerItem) or its toString(); submit reports the chosen row to the
 * builder's OnOptionsSelectListener and closes the picker.
 */
class OptionsPickerView<T>(private val builder: OptionsPickerBuilder) {
    /**
     * Replaced whole by setPicker; while it is empty, a tap on submit does nothing.
     */
    private var items: List<T> = emptyList()
    private var dialog: Dialog? = null
    /**
     * Null until show(), so getSelectedIndex falls back to builder.selectedIndex before then.
     */
    private var wheel: NumberPicker? = null

    fun setPicker(items: List<T>) {
        this.items = items
        bindWheel()
    }

    fun setData(items: List<T>) = setPicker(items)

    fun isShowing(): Boolean = dialog?.isShowing == true

    /** The row the wheel is on. */
    fun getSelectedIndex(): Int = wheel?.value ?: builder.selectedIndex

    /**
     * The raw index is kept in the builder so a later show() restores it; the wheel gets it
     * clamped, e.g. 7 with 3 items gives row 2, and any index with no items gives 0.
     */
    fun setSelectedIndex(index: Int) {
        builder.selectedIndex = index
        wheel?.value = index.coerceIn(0, (items.size - 1).coerceAtLeast(0))
    }

    fun show() {
        val context = builder.context ?: return
        val d = Dialog(context)
        d.setContentView(R.layout.study_options_picker)
        d.setCanceledOnTouchOutside(builder.clickOutsideDismiss)
        d.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        d.window?.setGravity(if (builder.dialog) Gravity.CENTER else Gravity.BOTTOM)
        // Each show() replaces the wheel with the new dialog's, so bindWheel always fills the
        // wheel that is on screen.
        wheel = d.findViewById(R.id.picker_wheel)
        val submit = d.findViewById<TextView>(R.id.picker_submit)
        val cancel = d.findViewById<TextView>(R.id.picker_cancel)
        val ext = d.findViewById<TextView>(R.id.picker_bottom_ext)
        builder.submitText?.let { submit.text = it }
        builder.cancelText?.let { cancel.text = it }
        builder.typeface?.let { submit.typeface = it }
        submit.isEnabled = builder.submitEnabled
        // With submitEnabled false, any scroll of the wheel enables submit, even a scroll back to
        // the first row.
        wheel?.setOnValueChangedListener { _, _, _ -> submit.isEnabled = true }
        submit.setOnClickListener { v ->
            if (items.isEmpty()) return@setOnClickListener
            // Read before dismiss, while the wheel still holds the chosen row.
            val index = getSelectedIndex()
            d.dismiss()
            builder.listener?.onOptionsSelect(index, 0, 0, v)
        }
        cancel.setOnClickListener { v ->
            d.dismiss()
            builder.cancelListener?.onClick(v)
        }
        // The extra button is hidden when no action was set.
        ext.visibility = if (builder.bottomExt != null) View.VISIBLE else View.GONE
        ext.setOnClickListener {
            d.dismiss()
            builder.bottomExt?.invoke()
        }
        dialog = d
        // The wheel is bound only now, after wheel was assigned above, so items given before
        // show() appear.
        bindWheel()
        d.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Does nothing before show(); setPicker relies on show() to bind later.
     */
    private fun bindWheel() {
        val w = wheel ?: return
        val texts = items.map { (it as? PickerItem)?.getDisplayText() ?: it.toString() }
        // The old texts are cleared before the range changes, so a shorter old array is never
        // paired with a larger new range.
        w.displayedValues = null
        // No items: a single empty row, and submit taps are ignored.
        if (texts.isEmpty()) {
            w.minValue = 0
            w.maxValue = 0
            return
        }
        w.minValue = 0
        w.maxValue = texts.size - 1
        w.displayedValues = texts.toTypedArray()
        w.wrapSelectorWheel = false
        // A stored index past the end selects the last row, e.g. 5 with 3 items gives row 2.
        w.value = builder.selectedIndex.coerceIn(0, texts.size - 1)
    }
}
