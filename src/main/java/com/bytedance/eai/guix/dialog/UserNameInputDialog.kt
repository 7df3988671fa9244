/*
 * Wraps a bottom-anchored input dialog for a short name. The constructor inflates the layout,
 * creates the Dialog only when a context is given, and wires a text watcher and two input filters.
 * Typing updates a count out of 10 and enables confirm only while the field is non-empty. Confirm
 * calls the caller's listener but leaves the dialog open, so callers close it with dismiss or
 * release. show raises the keyboard once the window is up; after release, show does nothing.
 */
package com.bytedance.eai.guix.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class UserNameInputDialog(context: Context?) {
    private var dialog: Dialog? = null
    val confirmButton: TextView
    val countText: TextView
    val editText: EditText
    /**
     * Held weakly. If the context has been cleared, the show listener skips the keyboard request.
     */
    val contextRef: WeakReference<Context> = WeakReference(context)
    var confirmListener: View.OnClickListener? = null

    fun show() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11629).isSupported) {
            return
        }
        if (dialog == null) {
            return
        }
        // Any exception thrown while showing is swallowed, so a failed show gives the caller
        // neither a visible dialog nor an error.
        try {
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.setOnShowListener(object : DialogInterface.OnShowListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onShow(di: DialogInterface?) {
                    if (PatchProxy.proxy(arrayOf(di), this, changeQuickRedirect, false, 11624).isSupported) {
                        return
                    }
                    if (contextRef.get() != null) {
                        // Runs only once the dialog window is showing, so the keyboard is
                        // requested for an edit text that is already on screen.
                        val systemService = contextRef.get()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        systemService.showSoftInput(editText, 0)
                    }
                }
            })
            dialog?.show()
            editText.requestFocus()
        } catch (ignored: Exception) {
        }

    }

    fun setInputText(text: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 11625).isSupported) {
            return
        }
        // Null or empty text leaves the field unchanged. Otherwise the text passes through the
        // same filters as typing. The length is read back from the field, so the cursor lands at
        // the end of what was kept.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text)
            val length = if (editText.text != null && editText.text.toString() != null) editText.text.toString().length else 0
            editText.setSelection(length)
        }

    }

    fun getInputText(): String? {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11628)
        if (fix.isSupported) {
            return fix.result as String?
        }
        return if (null != editText.text) editText.text.toString() else null
    }

    fun release() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11627).isSupported) {
            return
        }
        // Dismisses first and then drops the reference, so later show and dismiss calls do
        // nothing.
        dismiss()
        dialog = null
    }

    fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11626).isSupported) {
            return
        }
        try {
            if (dialog != null && (dialog as Dialog).isShowing) {
                (dialog as Dialog).dismiss()
            }
        } catch (ignored: Exception) {
        }

    }

    private object AlphabeticInputFilter : InputFilter {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returning null accepts the inserted text as is, and returning "" drops it. The whole
         * source is tested, so typing "a" is kept, typing "1" is dropped, and pasting "ab1" is
         * dropped entirely.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val fix = PatchProxy.proxy(arrayOf(source, start, java.lang.Integer.valueOf(end), dest, dstart, java.lang.Integer.valueOf(dend)), this, changeQuickRedirect, false, 11623)
            if (fix.isSupported)
                return fix.result as CharSequence?
            return if (Pattern.matches("^[a-zA-Z\u4e00-\u9fa5]+\$", source.toString())) {
                null
            } else {
                ""
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ey, null)
        confirmButton = view.findViewById<View>(R.id.nu) as TextView
        // Starts disabled because the field starts empty. From then on, afterTextChanged keeps the
        // enabled state in step with the text.
        confirmButton.setEnabled(false)
        confirmButton.setOnClickListener(object : ThrottledClickListener() {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 11619).isSupported) {
                    return
                }
                // Passes the clicked view to the caller's listener if one is set. The dialog is
                // not dismissed here.
                confirmListener?.onClick(v)
            }
        })
        countText = view.findViewById<View>(R.id.ak2) as TextView
        editText = view.findViewById<View>(R.id.qq) as EditText
        dialog = if (context != null) Dialog(context, R.style.nw) else null
        dialog?.setContentView(view)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        editText.addTextChangedListener(object : TextWatcher {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(s, java.lang.Integer.valueOf(start), java.lang.Integer.valueOf(count), java.lang.Integer.valueOf(after)), this, changeQuickRedirect, false, 11620).isSupported) {
                    return
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(s, java.lang.Integer.valueOf(start), java.lang.Integer.valueOf(before), java.lang.Integer.valueOf(count)), this, changeQuickRedirect, false, 11621).isSupported) {
                    return
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 11622).isSupported) {
                    return
                }
                // The "/10" matches the LengthFilter limit set below. For example, "abc" shows
                // 3/10 and enables confirm, and clearing the field shows 0/10 and disables it.
                if (TextUtils.isEmpty(s)) {
                    confirmButton.setEnabled(false)
                    countText.text = "0/10"
                } else {
                    confirmButton.setEnabled(true)
                    countText.text = s.length.toString() + "/10"
                }
            }
        })

        val filters = arrayOfNulls<InputFilter>(2)
        // Filters run in array order: the letter check first, then the length cap. With 8
        // characters present, a pasted "abcd" passes the letter check, and LengthFilter then keeps
        // only "ab".
        filters[0] = AlphabeticInputFilter
        filters[1] = InputFilter.LengthFilter(10)
        editText.filters = filters
    }
}
