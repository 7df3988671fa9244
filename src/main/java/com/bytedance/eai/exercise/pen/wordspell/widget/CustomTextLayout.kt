/*
 * Shows text in an inflated TextView and places child views over chosen character ranges of it.
 * addBlankNode puts a BlankSpan on a range so the text leaves a gap as wide as the node. After a
 * post, it reads that range's position from the text layout and adds the node's view there as a
 * child. Setting text removes every added blank view, so blanks must be added after the text they
 * point into. Click listeners are bound by each blank's position in the node list.
 */
package com.bytedance.eai.exercise.pen.wordspell.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.renrazo.campai.R

class CustomTextLayout : FrameLayout {
    val textView: TextView
    private val blankNodes: MutableList<BlankNode> = mutableListOf()

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.ee_spell, this, true)
        textView = findViewById(R.id.agb)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.ee_spell, this, true)
        textView = findViewById(R.id.agb)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ee_spell, this, true)
        textView = findViewById(R.id.agb)
    }

    /**
     * The same value pads the text top and bottom and is added between lines; addBlankNode takes
     * half of it as a vertical offset, so set it before adding blanks.
     */
    var lineSpacing: Float = 0f
        set(value) {
            field = value
            textView.setPadding(0, value.toInt(), 0, value.toInt())
            textView.setLineSpacing(value, 1f)
        }

    var text: String = ""
        set(value) {
            field = value
            textBuilder.clear()
            textBuilder.append(field)
            // Views of earlier blanks are taken off and the list emptied, so blanks from old text
            // never stay over new text.
            blankNodes.forEach { removeView(it.getBlankView()) }
            blankNodes.clear()
            textView.text = textBuilder
        }

    private val textBuilder: SpannableStringBuilder = SpannableStringBuilder()

    var textSize: Float = 15.toPxF()
        set(value) {
            field = value
            textView.textSize = value
        }

    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            textView.setTextColor(value)
        }

    var textFont: FontType = FontType.FONT_B_GB
        set(value) {
            field = value
            textView.typeface = FontCache.instance.getTypeface(value)
        }

    fun addBlankNode(blankNode: BlankNode) {
        // The span covers start up to start + length, exclusive; start 3 with length 4 covers
        // characters 3 to 6. Both ends must lie inside the current text, or setSpan throws.
        textBuilder.setSpan(BlankSpan(blankNode, (lineSpacing / 2).toInt()), blankNode.start, blankNode.start + blankNode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = textBuilder
        blankNodes.add(blankNode)
        // marginStart and topMargin are set when BlankSpan draws; a text laid out but not yet
        // drawn gives them from its layout, so each blank sits at its own span.
        post {
            // Layout is null until the TextView has been laid out; then the margins keep whatever
            // values they already had, from a BlankSpan draw or zero.
            textView.layout?.let {
                blankNode.marginStart = it.getPrimaryHorizontal(blankNode.start).toInt()
                // With line top 40 and lineSpacing 20, topMargin becomes 30; adding paddingTop of
                // 20 below places the view at 50.
                blankNode.topMargin = it.getLineTop(it.getLineForOffset(blankNode.start)) - (lineSpacing / 2).toInt()
            }
            val layoutParams = LayoutParams(blankNode.width, blankNode.height)
            layoutParams.marginStart = blankNode.marginStart
            layoutParams.topMargin = blankNode.topMargin + textView.paddingTop
            addView(blankNode.getBlankView(), layoutParams)
        }
    }

    val allView: List<View> get() {
        val views = arrayListOf<View>()
        blankNodes.forEach {
            views.add(it.getBlankView())
        }
        return views
    }

    /**
     * Only blanks added so far get listeners, and each index follows the order addBlankNode was
     * called in.
     */
    fun setOnItemClickListener(listener: (Int, View) -> Unit) {
        for ((index, item) in allView.withIndex()) {
            item.setOnClickListener(ItemClickListener(index, item, listener))
        }
    }

}
