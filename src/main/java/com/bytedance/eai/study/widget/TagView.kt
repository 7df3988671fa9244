/*
 * Draws one line of text tags separated by short vertical divider lines, cutting the line off with
 * an ellipsis when it is too narrow. setData trims and measures every tag with textPaint. It
 * stores each tag's x offset and width in tagInfos, plus the total contentWidth and the tallest
 * height, then asks for a new layout. onMeasure sizes the view from those totals and records the
 * width spec size. onDraw walks the tags, compares that spec size with contentWidth, and stops at
 * the first point where an ellipsis is drawn. Paint styles come from attributes read in init.
 */
package com.bytedance.eai.study.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.renrazo.campai.R
import kotlin.math.max
import kotlin.math.min

/**
 * attrs has no default, so JvmOverloads produces only the two- and three-argument constructors.
 */
class TagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val defaultSize = 10.toPx()
    private val tagSpacing = 6.toPx()
    /**
     * Spec size from the most recent measureWidth call, whatever its mode. onDraw uses it to
     * decide whether the content overflows.
     */
    private var measuredSpecWidth = 0
    /**
     * Sum of the tag widths plus 2 * tagSpacing between each pair of neighbours, without padding.
     */
    private var contentWidth = 0f
    private var maxTagHeight = 0f
    private var dividerHeight = 10.toPxF()
    private var dividerStrokeWidth = 0.5.toPxF()

    private val tags = ArrayList<String>()

    /**
     * tagX is the tag's left edge measured from the start of the content (padding not included).
     * textWidth is the tag's ink width from getTextBounds.
     */
    private data class TagInfo(val tagX: Float, val textWidth: Float)

    private val tagInfos = ArrayList<TagInfo>()

    private val textPaint = Paint()

    private val linePaint = Paint()

    init {

        // Each index passed to the getters below is a position in this array: 0 is a0b, 1 is a0c,
        // 2 is a0d, 3 is a0e, 4 is a0f.
        val a = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.a0b,
                R.attr.a0c,
                R.attr.a0d,
                R.attr.a0e,
                R.attr.a0f
            )
        )
        val textSize = a.getDimension(4, 12.toPxF())
        val textColor = a.getColor(3, 0xFF656A73.toInt())
        dividerHeight = a.getDimension(1, 10.toPxF())
        dividerStrokeWidth = a.getDimension(2, 0.5.toPxF())
        val dividerColor = a.getColor(0, 0xFFC3C6CB.toInt())
        // The typed array must be recycled after reading and cannot be used afterwards.
        a.recycle()

        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        textPaint.typeface = FontCache.getTypeface(FontType.FONT_R_GB)

        linePaint.color = dividerColor
        linePaint.strokeWidth = dividerStrokeWidth
        linePaint.isAntiAlias = true

    }

    /**
     * A null list keeps the current tags unchanged. An empty list clears them and makes
     * contentWidth and maxTagHeight zero.
     */
    fun setData(tags: List<String>?) {
        if (tags == null) {
            return
        }

        this.tags.clear()
        contentWidth = 0f
        maxTagHeight = 0f
        tagInfos.clear()

        for ((i, tag) in tags.withIndex()) {
            val trimedTag = tag.trim()
            this.tags.add(trimedTag)
            if (i != 0) {
                // With tagSpacing 6 and tag widths 10 and 20, tagX comes out as 0 and 22, and
                // contentWidth as 42.
                contentWidth += tagSpacing * 2
            }
            val textBounds = Rect()
            // Measurement uses textPaint as configured in init, so a later text-size change would
            // not be reflected here.
            textPaint.getTextBounds(trimedTag, 0, trimedTag.length, textBounds)
            tagInfos.add(TagInfo(contentWidth, textBounds.width().toFloat()))
            contentWidth += textBounds.width()
            maxTagHeight = max(maxTagHeight, textBounds.height().toFloat())
        }
        requestLayout()
    }

    /**
     * A colour change does not affect size, so a redraw is enough and no new layout is requested.
     */
    fun setTextColor(textColor: Int) {
        this.textPaint.color = textColor
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {


        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        var specSize = View.MeasureSpec.getSize(measureSpec)
        measuredSpecWidth = specSize
        // Under AT_MOST the width is the content plus horizontal padding, capped at the spec. With
        // a spec of 100, contentWidth 42 and padding 4 + 4, the result is 50. With no tags it
        // falls back to defaultSize. UNSPECIFIED always returns defaultSize.
        val result = when (specMode) {
            View.MeasureSpec.AT_MOST -> {
                if (contentWidth > 0) {
                    min(specSize, contentWidth.toInt() + paddingLeft + paddingRight)
                } else {
                    min(defaultSize, specSize)
                }
            }
            View.MeasureSpec.EXACTLY -> {
                specSize
            }
            else -> {
                defaultSize
            }
        }
        return result
    }


    private fun measureHeight(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)
        // Under AT_MOST the height is the tallest tag's ink height plus vertical padding. With no
        // tags it falls back to defaultSize, capped at the spec, plus padding.
        val result = when (specMode) {
            View.MeasureSpec.AT_MOST -> {
                if (maxTagHeight > 0) {
                    maxTagHeight.toInt() + paddingTop + paddingBottom
                } else {
                    min(defaultSize, specSize) + paddingTop + paddingBottom
                }
            }
            View.MeasureSpec.EXACTLY -> {
                specSize
            }
            else -> {
                defaultSize
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        for ((i, tag) in tags.withIndex()) {

            // Keeps the index inside tagInfos, which setData fills in step with tags.
            if (i > tagInfos.lastIndex) {
                break
            }

            val tagInfo = tagInfos[i]

            if (i != 0) {

                // The divider sits tagSpacing to the left of the tag, at the middle of the 2 *
                // tagSpacing gap (x = 16 for tagX 22). It is centred vertically on maxTagHeight /
                // 2.
                canvas?.drawLine(
                    tagInfo.tagX - tagSpacing + paddingLeft,
                    maxTagHeight / 2 - dividerHeight / 2 + paddingTop,
                    tagInfo.tagX - tagSpacing + paddingLeft,
                    maxTagHeight / 2 + dividerHeight / 2 + paddingTop,
                    linePaint
                )
            }


            // The horizontal room from this tag's left edge to the right content edge, based on
            // the measured width.
            val remainingWidth = measuredWidth - paddingRight - paddingLeft - tagInfo.tagX

            // The tag is truncated only when the content overflows the spec width and this tag
            // would not fit while leaving textSize pixels free for the ellipsis.
            if ((measuredSpecWidth - paddingLeft - paddingRight) < contentWidth && tagInfo.textWidth > remainingWidth - textPaint.textSize
            ) {

                // Assumes every character has the same width: characters per pixel times the
                // available pixels. A 10-character tag 100 wide with 45 available keeps 4
                // characters plus "...". Any result outside 1 to length - 1 draws "..." alone.
                val truncateAt = (tag.length / tagInfo.textWidth * (remainingWidth - textPaint.textSize)).toInt()

                drawTagText(
                    tag = if (truncateAt > 0 && truncateAt < tag.length) {
                        tag.substring(0, truncateAt) + "..."
                    } else {
                        "..."
                    },
                    x = tagInfo.tagX + paddingLeft,
                    y = maxTagHeight / 2 + paddingTop,
                    canvas = canvas,
                    paint = textPaint
                )
                // No later tag or divider is drawn after a truncated tag.
                return
            } else {
                drawTagText(
                    tag = tag,
                    x = tagInfo.tagX + paddingLeft,
                    y = maxTagHeight / 2 + paddingTop,
                    canvas = canvas,
                    paint = textPaint
                )
                // If the whole tag fit but the space left after it is less than textSize, "..." is
                // drawn right after it and drawing stops, so the next tag is never started. This
                // does not apply to the last tag.
                if ((measuredSpecWidth - paddingLeft - paddingRight) < contentWidth && i != tagInfos.lastIndex && remainingWidth - tagInfo.textWidth < textPaint.textSize) {
                    drawTagText(
                        tag = "...",
                        x = tagInfo.tagX + paddingLeft + tagInfo.textWidth,
                        y = maxTagHeight + paddingTop,
                        canvas = canvas,
                        paint = textPaint
                    )
                    return
                }
            }

        }
    }

    /**
     * Draws left-aligned at x, placing the baseline so the string's own ink bounds are centred on
     * y.
     */
    private fun drawTagText(
        tag: String,
        x: Float,
        y: Float,
        canvas: Canvas?,
        paint: Paint
    ) {
        paint.textAlign = Paint.Align.LEFT
        val tagBounds = Rect()
        paint.getTextBounds(tag, 0, tag.length, tagBounds)
        canvas?.drawText(
            tag,
            x,
            getTextBaseline(tagBounds, y),
            paint
        )
    }


    /**
     * Text bounds are measured from the baseline, with top negative. With top -20 and bottom 4,
     * the height is 24 and the baseline is centerY + (12 - 4) = centerY + 8, so the ink spans
     * centerY ± 12. Odd heights lose half a pixel to integer division.
     */
    private fun getTextBaseline(rect: Rect, centerY: Float): Float {
        val outHeight = rect.bottom - rect.top
        return centerY + (outHeight / 2 - rect.bottom)
    }


}
