/*
 * Shows the correct answer as a grid of white rounded cards, one card per map entry and two cards
 * per grid row. setup clears the view and builds the cards in the map's iteration order with
 * createRow, which places each pair's two items side by side through bindItem. itemHeight picks
 * each item's size from its content type. Cards are positioned only with ConstraintLayout params:
 * a fixed top margin per grid row and, for the second column, a link to the card added just before
 * it.
 */
package com.bytedance.eai.exercise.match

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
import androidx.constraintlayout.widget.ConstraintSet

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class MatchAnswerView(context: Context) : ConstraintLayout(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun setup(answer: Map<MatchItem, MatchItem>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(answer),
                this,
                changeQuickRedirect,
                false,
                9423
            ).isSupported
        ) return
        removeAllViews()
        // An empty map leaves the view with no children.
        if (answer.isEmpty()) return

        answer.map {
            createRow(it.key, it.value)
        }.forEachIndexed { index, linearLayout ->
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Entry index 3 gives row 1 and column 1: a top margin of 88dp and a left edge tied to
            // card 2.
            val row = (index / 2)
            val col = index % 2
            params.topToTop = ConstraintSet.PARENT_ID
            // 88dp per row is the 72dp card height (a 64dp item plus 4dp padding above and below)
            // plus a 16dp gap. A 120dp text item changes only width, so this step holds for every
            // card.
            params.topMargin = (72.toPx(context) + 16.toPx(context)) * row

            if (col == 1) {
                // The last child is the left card of the same row because children are cleared
                // first and added strictly in index order, each with its id set before it is
                // added.
                val topLeftSibling = getChildAt(childCount - 1)
                params.leftToRight = topLeftSibling.id
                params.leftMargin = 16.toPx(context)
            } else {
                params.leftToLeft = ConstraintSet.PARENT_ID
            }
            linearLayout.id = View.generateViewId()
            addView(linearLayout, params)
        }
    }

    private fun createRow(topItem: MatchItem, bottomItem: MatchItem): LinearLayout {
        val result = PatchProxy.proxy(
            arrayOf<Any>(topItem, bottomItem),
            this,
            changeQuickRedirect,
            false,
            9425
        )
        if (result.isSupported) {
            return result.result as LinearLayout
        }
        // LinearLayout's default horizontal orientation puts the top item on the left and the
        // bottom item on the right; two images give a card 4+64+4+64+4 = 140dp wide.
        return LinearLayout(context).apply {
            // 上下两个题，中间有一个4dp的间隔
            // 上下图片高度为64dp，padding是4dp
            val padding = 4.toPx(context)
            setPadding(padding, padding, padding, padding)
            bindItem(this, topItem)
            addView(Space(context), LinearLayout.LayoutParams(4.toPx(context), LinearLayout.LayoutParams.MATCH_PARENT))
            bindItem(this, bottomItem)
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 16.toPxF(context)
                setColor(Color.WHITE)
            }
        }
    }

    private val MatchItem.itemHeight: Int
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(this), this@MatchAnswerView,
                changeQuickRedirect,
                false,
                9427
            )
            if (result.isSupported) return result.result as Int
            // Text items get 120dp and images get 64dp; bindItem uses this value as the child's
            // width.
            return if (cardItemType is CardItemType.TextType) {
                120.toPx(context)
            } else {
                64.toPx(context)
            }
        }

    private fun bindItem(container: LinearLayout, item: MatchItem) {
        if (PatchProxy.proxy(
                arrayOf<Any>(container, item),
                this, changeQuickRedirect, false, 9428
            ).isSupported
        ) return
        val view: View
        val itemHeight = item.itemHeight
        val fixClickWidth = 64.toPx(container.context)
        // The first argument is the width, so itemHeight sets the width and every item is 64dp
        // tall.
        val params = LinearLayout.LayoutParams(itemHeight, fixClickWidth)
        when (val itemType = item.cardItemType) {
            is CardItemType.ImageType -> {
                view = EZImageView(container.context).apply {
                    beginLoadNetworkImage(itemType.url).setCornerRadius(12).load()
                }
            }
            is CardItemType.TextType -> {
                view = TextView(container.context).apply {
                    text = itemType.text
                    textSize = 14f
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER
                    typeface = FontCache.instance.getTypeface(FontType.FONT_R_GB)
                    setTextColor(ResourceUtils.getColor(R.color.fb))
                    // With 16dp of vertical padding, the text gets 32dp of the 64dp height and is
                    // cut to at most two lines with an end ellipsis.
                    setPadding(8.toPx(context), 16.toPx(context), 8.toPx(context), 16.toPx(context))
                }
            }
        }
        container.addView(view, params)
    }
}
