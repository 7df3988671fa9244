/*
 * Draws date group headers over a vertical RecyclerView whose items each carry one date string.
 * setDates must be given one date per adapter position, in adapter order. getItemOffsets leaves a
 * gap above the first item of each run of equal dates and below the last item, and records each
 * run's first position in positionByDate. onDrawOver first draws the floating header (icon plus
 * date) for the first visible item and reports date changes through onHeaderChanged, then draws
 * inline headers in the gaps above the other visible run starts. Both drawing passes cast the
 * layout manager to LinearLayoutManager and share the scratch field headerY.
 */
package com.bytedance.eai.study.schedule

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.FontManager
import com.bytedance.eai.guix.FontType
import com.bytedance.eai.guix.widget.DensityUtils
import com.renrazo.campai.R

class StickyHeaderDecorator : RecyclerView.ItemDecoration() {

    /**
     * Parsed once at construction; Color.parseColor throws IllegalArgumentException if the
     * resource string is not a colour it accepts.
     */
    private val textColor = Color.parseColor(AppContextManager.getContext().getString(R.string.nl))

    /**
     * Recall the results of current sticky header position.
     */
    var onHeaderChanged: ((String) -> Unit)? = null

    // 画icon的画笔
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //画Text的画笔
    private val textPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = DensityUtils.dp2px(12f, appContext).toFloat()
            typeface = FontManager.getTypeface(FontType.FONT_B_GB) //设置字体
        }

    // 上下顶推的偏移量
    private var pushOffset = 0

    // sticky title所在位置的top值
    private var headerY = 0f

    // sticky title和列表左侧的距离
    private val leftPadding = 16.toPx()
    private val headerHeight = 16.toPx()
    private var currentDate = ""

    // 所有item对应的日期
    private val dates = mutableListOf<String>()
    /**
     * Holds the same strings as dates, deduplicated; isDataEmpty checks it together with dates.
     */
    private val uniqueDates = mutableSetOf<String>()

    // 每个日期的第一个item的位置
    private val positionByDate = mutableMapOf<String, Int>()

    //icon大小
    private val iconBitmap: Bitmap = BitmapFactory.decodeResource(appContext.resources, com.renrazo.campai.R.drawable.ii)
    private val iconSrcRect = Rect(0, 0, iconBitmap.width, iconBitmap.height)

    /**
     * Both collections are replaced wholesale; dates is later indexed by adapter position, so a
     * list shorter than the adapter makes dates[position] throw IndexOutOfBoundsException.
     */
    fun setDates(list: List<String>) {
        dates.clear()
        dates.addAll(list)
        uniqueDates.clear()
        uniqueDates.addAll(list)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 如果数据为空，则直接返回
        if (isDataEmpty())
            return
        // 获取当前item的position
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1) is returned for views with no adapter position, which cannot be looked
        // up in dates.
        if (position == -1) {
            return
        }

        // With dates [A, A, B], positions 0 and 2 start runs and get 28dp of top space for the
        // inline header; position 2 is also last and gets 28dp of bottom space.
        if (isHeaderPosition(position)) {
            outRect.top = 28f.toPx()
            positionByDate[dates[position]] = position
        }
        if (isLastItem(position)) {
            outRect.bottom = 28f.toPx()
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 如果数据为空，则直接返回
        if (isDataEmpty())
            return
        // 如果屏幕上没有可见的item，则直接返回
        if (parent.childCount == 0)
            return
        // 画顶部的固定sticky title
        drawFloatingHeader(canvas, parent)
        // 画每个日期第一个item左侧的title
        drawInlineHeaders(canvas, parent)
    }

    private fun drawInlineHeaders(canvas: Canvas, view: RecyclerView) {
        for (index in 0 until view.childCount) {
            // 屏幕上当前可见的child view
            val childView = view.getChildAt(index)
            // 每个child view对应的position
            val position = view.getChildAdapterPosition(childView)
            if (position == -1) {
                continue
            }
            // The first visible item is skipped because the floating header already covers that
            // spot.
            val positionOfTopItem = view.findViewHolderForAdapterPosition((view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())?.itemView
            // 不在顶部第一个可见的item（ViewHolder）的旁边画左侧Title
            if (childView != positionOfTopItem && isHeaderPosition(position)) {
                val text = dates[position]

                // title的x坐标基准
                val right = childView.left + leftPadding

                val fontMetrics = textPaint.fontMetrics
                val textHeight = fontMetrics.bottom - fontMetrics.top
                val textVerticalPadding = (headerHeight - textHeight) / 2
                // Places the text baseline so the text is centred in a band of headerHeight ending
                // at the child's top; drawFloatingHeader runs earlier and recomputes headerY
                // itself, so this value is not reused in the same frame.
                headerY = childView.top - textVerticalPadding - fontMetrics.bottom

                // 画左侧的icon
                val left = childView.left + 16.toPx()
                // The icon sits 18dp above the child, inside the 28dp gap added by getItemOffsets.
                val top = childView.top - 18.toPx()
                val iconDestRect = Rect(left, top, left + iconBitmap.width, top + iconBitmap.height)
                canvas.drawBitmap(iconBitmap, iconSrcRect, iconDestRect, bitmapPaint)
                // 画左侧的title
                canvas.drawText(text, right.toFloat() + 18.toPx(), headerY - 2.toPx(), textPaint)
            }
        }
    }

    private fun drawFloatingHeader(canvas: Canvas, view: RecyclerView) {
        val firstVisibleItemPosition = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // view中没有可见的item，则不画，如果有child item则进行后面的画
        if (firstVisibleItemPosition == -1)
            return
        // The holder can be absent before layout, so nothing is drawn in that case.
        val childView = view.findViewHolderForAdapterPosition(firstVisibleItemPosition)?.itemView ?: return
        val text = dates[firstVisibleItemPosition]
        // The callback fires only when the top date differs from the last one seen, not on every
        // frame.
        if (this.currentDate != text) {
            this.currentDate = text
            onHeaderChanged?.invoke(this.currentDate)
        }

        // icon和title的x坐标
        val left = childView.left + leftPadding

        val fontMetrics = textPaint.fontMetrics
        val textHeight = fontMetrics.bottom - fontMetrics.top
        val textVerticalPadding = (headerHeight - textHeight) / 2
        // Baseline that centres the text in the first headerHeight pixels of the list.
        headerY = headerHeight - textVerticalPadding - fontMetrics.bottom

        // 如果第一个可见的item的下一个还是个Header(其实就是第一个可见的item与它的下一个不在一个日期里面)，则对第一个title进行上下滚动(y轴推移的效果)
        val offsetY = if (isHeaderPosition(firstVisibleItemPosition + 1) && childView.bottom + pushOffset < headerHeight) {
            (childView.bottom + pushOffset) * headerY / headerHeight
        } else {
            headerY
        }

        // 画左侧的icon
        val top = offsetY - headerY
        val iconDestRect = Rect(left, top.toInt() + 10.toPx(), left + iconBitmap.width, (top + iconBitmap.height).toInt() + 10.toPx())
        var bg = Paint(Paint.ANTI_ALIAS_FLAG)
        bg.color = Color.WHITE
        // White fill behind the floating header so list content scrolling beneath it does not show
        // through.
        canvas.drawRect(Rect(left, top.toInt(), childView.right, leftPadding + 10.toPx()), bg)
        canvas.drawBitmap(iconBitmap, iconSrcRect, iconDestRect, bitmapPaint)
        // 画左侧的title
        canvas.drawText(text, left.toFloat() + 18.toPx(), offsetY + 10.toPx(), textPaint)
    }

    /**
     * Position 0 always starts a run; any other position does when its date differs from the
     * previous one, and positions at or beyond dates.size give false, so checking
     * firstVisibleItemPosition + 1 on the last item is allowed.
     */
    private fun isHeaderPosition(position: Int): Boolean {
        if (position == -1) return false
        return position == 0 || (position < dates.size && dates[position] != dates[position - 1])
    }

    private fun isLastItem(position: Int): Boolean {
        return position == dates.size - 1
    }

    private fun isDataEmpty() = uniqueDates.size < 1 || dates.isEmpty()
}
