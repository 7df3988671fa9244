/*
 * Shows a dialog anchored to the bottom of the screen that lets the user pick one of two gender
 * options and reports the choice. The constructor stores the initial gender and builds the window.
 * It then wires the click handlers, so the views exist before the selection state is painted.
 * Clicking an option sets gender and genderText, repaints the views through updateGenderSelection,
 * notifies the GenderListener and then dismisses; the R.id.xc view only dismisses. Every method
 * and handler first calls PatchProxy with redirect and returns early when the result reports the
 * call as supported.
 */
package com.bytedance.eai.account.gender

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class GenderDialog(context: Context, gender: Int, listener: GenderListener) : Dialog(context, R.style.nl) {

    // 1 = boy, 2 = girl, anything else = nothing selected
    var gender: Int = 0
    /**
     * genderText stays empty until an option is clicked, because the initial gender passed to the
     * constructor never sets it.
     */
    var genderText: String = ""
        get() = field

    /**
     * Callers use ?., so a null listener only skips the notification and the dialog still
     * dismisses.
     */
    var listener: GenderListener? = listener

    private var context: Context? = null

    companion object {
        /**
         * A single static field shared by all instances, passed to every PatchProxy check.
         */
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    /**
     * gender must be assigned before bindListeners, which paints it. initView must come first
     * because findViewById needs the content view.
     */
    init {
        this.gender = gender
        initView(context)
        bindListeners()
    }

    private fun initView(context: Context?) {
        if (PatchProxy.proxy(arrayOf(context), this, redirect, false, 6456).isSupported) return

        this.context = context
        setContentView(R.layout.a4)
        // Full width with wrapped height, combined with bottom gravity, makes the dialog a sheet
        // along the bottom edge.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.o4)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The typeface is fetched once and then reused for whichever label is selected.
        if (typeface == null) {
            typeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
        }
    }

    private fun bindListeners() {
        if (PatchProxy.proxy(arrayOf(), this, redirect, false, 6455).isSupported) return

        // Paints the starting state; for example, a gender of 2 opens with the second option
        // already selected.
        updateGenderSelection()
        findViewById<ImageView>(R.id.xc).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, redirect, false, 6452).isSupported) return

                dismiss()
            }
        })

        findViewById<LinearLayout>(R.id.a9g).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, redirect, false, 6453).isSupported) return

                // State is set before the listener call, so the listener receives the new code and
                // label.
                gender = 1
                genderText = "男"
                updateGenderSelection()
                listener?.onGenderSelected(gender, genderText)
                dismiss()
            }
        })

        findViewById<LinearLayout>(R.id.a9j).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, redirect, false, 6454).isSupported) return

                gender = 2
                genderText = "女"
                updateGenderSelection()
                listener?.onGenderSelected(gender, genderText)
                dismiss()
            }
        })
    }

    fun updateGenderSelection() {
        if (PatchProxy.proxy(arrayOf(), this, redirect, false, 6457).isSupported) return

        // Branches 1 and 2 set both options explicitly, so only one appears selected; any other
        // value, such as 0, clears the icon and label flags.
        when(gender) {
            1 -> {
                findViewById<LinearLayout>(R.id.a9g).isSelected = true
                findViewById<ImageView>(R.id.xf).isSelected = true
                findViewById<TextView>(R.id.aje).isSelected = true
                // Only the selected label is given the cached typeface.
                findViewById<TextView>(R.id.aje).typeface = typeface
                findViewById<LinearLayout>(R.id.a9j).isSelected = false
                findViewById<ImageView>(R.id.xg).isSelected = false
                findViewById<TextView>(R.id.ajp).isSelected = false
            }
            2 -> {
                findViewById<LinearLayout>(R.id.a9g).isSelected = false
                findViewById<ImageView>(R.id.xf).isSelected = false
                findViewById<TextView>(R.id.aje).isSelected = false
                findViewById<LinearLayout>(R.id.a9j).isSelected = true
                findViewById<ImageView>(R.id.xg).isSelected = true
                findViewById<TextView>(R.id.ajp).isSelected = true
                findViewById<TextView>(R.id.ajp).typeface = typeface
            }
            else -> {
                findViewById<ImageView>(R.id.xf).isSelected = false
                findViewById<TextView>(R.id.aje).isSelected = false
                findViewById<ImageView>(R.id.xg).isSelected = false
                findViewById<TextView>(R.id.ajp).isSelected = false

            }
        }
    }

    private var typeface: Typeface? = null
}
