/*
 * Inflates an input box holding a text view and a handwriting view, and switches its background
 * between default, focus, correct and wrong states. setInputText lays the typed text over the
 * start of the hint text and colors only the typed part. showResult picks the background and that
 * color from a correct flag. The handwriting view can be shown or hidden separately.
 */
package com.bytedance.eai.exercise.pen.wordspell.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.tqlpen.widgets.impl.HandWriteView
import com.renrazo.campai.R

class KeyboardInputLayout : FrameLayout {
    val hwvHandWriteView: HandWriteView
    private val inputTextView: TextView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.eh, this, true)
        inputTextView = findViewById(R.id.ahg)
        hwvHandWriteView = findViewById(R.id.uh)
        setDefaultBackground()
        inputTextView.setTextColor(Color.parseColor("#F0D4B5"))
    }

    fun setFocusBackground() {
        setBackgroundResource(R.drawable.gj)
    }

    fun setDefaultBackground() {
        setBackgroundResource(R.drawable.ty)
    }

    fun setInputText(hintText: String, inputText: String, hintTextColor: Int = Color.parseColor("#1F2229"), inputTextColor: Int = Color.parseColor("#832E00")) {
        val inputSpan = SpannableStringBuilder()
        // With no hint, only the typed text is shown, fully in the input color.
        if (hintText.isEmpty()) {
            inputSpan.append(inputText)
            inputSpan.setSpan(ForegroundColorSpan(inputTextColor), 0, inputText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            inputSpan.append(hintText)
            // The typed text overwrites the same number of leading hint characters: hint "_____"
            // with input "ap" gives "ap___", and only "ap" gets the input color.
            inputSpan.replace(0, inputText.length, inputText)
            inputSpan.setSpan(ForegroundColorSpan(inputTextColor), 0, inputText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        inputTextView.text = inputSpan
    }

    /**
     * Correct and wrong answers differ only in background drawable and typed-text color; the hint
     * part keeps the view's default color.
     */
    fun showResult(correct: Boolean, hintText: String, inputText: String) {
        if (correct) {
            setBackgroundResource(R.drawable.gy)
            setInputText(hintText, inputText, inputTextColor =  Color.parseColor("#00C696"))
        } else {
            setBackgroundResource(R.drawable.gz)
            setInputText(hintText, inputText, inputTextColor =  Color.parseColor("#FF5D47"))
        }
    }

    fun hideHandWriteView() {
        // GONE also frees the space the handwriting view took in the layout, unlike INVISIBLE.
        hwvHandWriteView.visibility = View.GONE
    }

    fun showHandWriteView() {
        hwvHandWriteView.visibility = View.VISIBLE
    }
}
