/*
 * Shows a map of matched card pairs as a two-column grid of white, rounded cells inside a
 * ConstraintLayout. setData rebuilds all children: each map entry becomes a horizontal
 * LinearLayout from createCell, which calls fillCell for the key and then for the value, with a
 * small gap between them. fillCell sizes each card with measureItemWidth. Every method first asks
 * PatchProxy whether a patch handles the call, and returns early when it does.
 */
package com.bytedance.eai.course.widget.match

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.course.exercise.match.model.CardItem
import com.bytedance.eai.course.exercise.match.model.CardType
import com.bytedance.eai.guix.FontType
import com.bytedance.eai.guix.FontManager
import com.bytedance.eai.guix.GuixResources
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

/**
 * 匹配答案的自定义布局
 */
class MatchAnswerView(context: Context) : ConstraintLayout(context) {

    fun setData(answer: Map<CardItem, CardItem>) {
        if (PatchProxy.proxy(arrayOf(answer), this, changeQuickRedirect, false, 7780).isSupported) {
            return
        }
        // Clearing first makes repeated calls replace the grid rather than append to it. An empty
        // map leaves the view blank.
        removeAllViews()
        if (answer.isEmpty()) {
            return
        }
        // Cells follow the map's iteration order, so that order sets which pair lands in which row
        // and column.
        val childList = answer.entries.map { createCell(it.key, it.value) }
        // Two cells per row: the second one is placed to the right of the first
        childList.forEachIndexed { index, view ->
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // For example, index 3 gives row 1 and col 1. Its top margin is then one 72dp step,
            // which is the 64dp card plus 4dp padding above and below, plus a 16dp gap: 88dp in
            // pixels.
            val row = index / 2
            val col = index % 2
            params.topToTop = 0
            params.topMargin = row * (72.toPx(context) + 16.toPx(context))
            if (col == 1) {
                // The left cell of this row was added in the previous iteration, so it is the last
                // child, and it already has its generated id.
                val prevChildId = getChildAt(childCount - 1).id
                params.leftToRight = prevChildId
                params.leftMargin = 16.toPx(context)
            } else {
                params.leftToLeft = 0
            }
            // The id must be set before addView, so that the next right-column cell can anchor to
            // it.
            view.id = View.generateViewId()
            addView(view, params)
        }
    }

    private fun createCell(key: CardItem, value: CardItem): LinearLayout {
        val result = PatchProxy.proxy(arrayOf(key, value), this, changeQuickRedirect, false, 7779)
        if (result.isSupported) {
            return result.result as LinearLayout
        }
        val padding = 4.toPx(context)
        val wrapper = LinearLayout(context)
        wrapper.setPadding(padding, padding, padding, padding)

        fillCell(wrapper, key)

        val split = Space(context)
        // A 4dp spacer separates the key card from the value card inside the same cell.
        wrapper.addView(split, LinearLayout.LayoutParams(4.toPx(context), LayoutParams.MATCH_PARENT))

        fillCell(wrapper, value)
        wrapper.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 16.toPxF(context)
            setColor(Color.WHITE)
        }
        return wrapper
    }

    private fun measureItemWidth(item: CardItem): Int {
        val result = PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 7783)
        if (result.isSupported) {
            return result.result as Int
        }
        // Text cards get 120dp so their wording can fit. Image cards get a 64dp square that
        // matches the fixed height used in fillCell.
        return when (item.type) {
            CardType.Text -> 120.toPx(context)
            else -> 64.toPx(context)
        }
    }

    private fun fillCell(layout: LinearLayout, item: CardItem) {
        if (PatchProxy.proxy(arrayOf(layout, item), this, changeQuickRedirect, false, 7781).isSupported) {
            return
        }
        val w = measureItemWidth(item)
        val h = 64.toPx(layout.context)
        val params = LinearLayout.LayoutParams(w, h)
        // Because this when is used as an expression, it must cover every CardType. Adding a type
        // means adding a branch here.
        val view: View = when (item.type) {
            CardType.Text -> {
                TextView(layout.context).apply {
                    text = item.text
                    textSize = 14F
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER
                    typeface = FontManager.instance.getTypeface(FontType.FONT_R_GB)
                    setTextColor(GuixResources.getColor(R.color.f2))
                    setPadding(8.toPx(context), 16.toPx(context), 8.toPx(context), 16.toPx(context))
                }
            }
            CardType.Image, CardType.ImageAndBottomText -> {
                EZImageView(layout.context).also {
                    ImageLoaderUtils.loadRoundImage(it, item.image, 16f, -1, -1)
                }
            }
        }
        layout.addView(view, params)
    }

    /**
     * Holds the Robust patch hook that every PatchProxy.proxy call in this class receives. It is
     * null when no patch is set.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
