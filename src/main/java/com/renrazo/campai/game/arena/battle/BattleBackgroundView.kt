/*
 * Builds a fixed decorative backdrop entirely in code. The init block runs once at construction:
 * it paints a two-color gradient from top to bottom, then adds six arrow images and six
 * GradientBlockView rectangles as children. Arrows are placed by a margin derived from the screen
 * width. Blocks use fixed margins: the first three are pinned to the top right and the last three
 * to the bottom left. Children draw in the order they are added, so every block is drawn over the
 * arrows.
 */
package com.renrazo.campai.game.arena.battle

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.renrazo.campai.R
import com.renrazo.campai.game.arena.widget.ArrowDirection
import com.renrazo.campai.game.arena.widget.GradientBlockView
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.doraemon.utility.dpToPx

class BattleBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        setGradientBackground()
        addArrows()
        addBlocks()
    }

    private fun setGradientBackground() {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#1B2092"), Color.parseColor("#332397"))
        )
        gradientDrawable.cornerRadius = 0f
        background = gradientDrawable
    }

    private fun addArrows() {
        // All six arrows pass the same arrowEdge, so arrows of one direction get identical offsets
        // and differ only in drawable and alpha. Only this first arrow is dimmed, to 0.3.
        addArrow("TOP_LEFT_ARROW", 322.dpToPx(), 0.3f, ArrowDirection.LEFT, R.drawable.nq)//控制距离右侧距离
        addArrow("TOP_CENTER_ARROW", 322.dpToPx(), 1f, ArrowDirection.LEFT, R.drawable.np)
        addArrow("TOP_RIGHT_ARROW", 322.dpToPx(), 1f, ArrowDirection.LEFT, R.drawable.nr)
        addArrow("BOTTOM_RIGHT_ARROW", 322.dpToPx(), 1f, ArrowDirection.RIGHT, R.drawable.no)
        addArrow("BOTTOM_CENTER_ARROW", 322.dpToPx(), 1f, ArrowDirection.RIGHT, R.drawable.nm)
        addArrow("BOTTOM_LEFT_ARROW", 322.dpToPx(), 1f, ArrowDirection.RIGHT, R.drawable.nn)
    }

    /**
     * Places one arrow image in a fixed 326 by 263 dp box. The margin is screen width minus
     * arrowEdge in pixels: with a 1080 px screen and an arrowEdge of 966 px, the margin is 114 px.
     * LEFT arrows align to the parent's left and keep the default top position. RIGHT arrows set
     * that amount as a right margin and align to the parent's bottom. A screen narrower than
     * arrowEdge gives a negative margin.
     */
    private fun addArrow(
        tag: String,
        arrowEdge: Int,
        alpha: Float,
        direction: ArrowDirection,
        resId: Int
    ) {
        val imageView = ImageView(context)
        imageView.setImageResource(resId)

        val params = RelativeLayout.LayoutParams(326.dpToPx(), 263.dpToPx())
        if (direction == ArrowDirection.LEFT) {
            params.addRule(ALIGN_PARENT_LEFT)
            params.leftMargin = ScreenUtils.getScreenWidth() - arrowEdge
        } else if (direction == ArrowDirection.RIGHT) {
            params.rightMargin = ScreenUtils.getScreenWidth() - arrowEdge
            params.addRule(ALIGN_PARENT_BOTTOM)
        }

        imageView.tag = tag
        imageView.alpha = alpha
        addView(imageView, params)
    }

    /**
     * Within this group, later calls are drawn on top of earlier ones.
     */
    private fun addBlocks() {
        addBlueTopBlock()
        addRedTopBlock()
        addCyanTopBlock()
        addCyanBottomBlock()
        addRedBottomBlock()
        addBlueBottomBlock()
    }

    private fun addBlueTopBlock() {
        val radius = 5.dpToPx()
        val startColor = Color.parseColor("#3943C7")
        // Eight-digit colors read as #AARRGGBB, so the 00 alpha makes this end of the gradient
        // fully transparent.
        val endColor = Color.parseColor("#003943c7")

        val view = GradientBlockView(
            radius, startColor, endColor,
            189.dpToPx(), 48.dpToPx(), context, ArrowDirection.LEFT
        )
        val params = LayoutParams(189.dpToPx(), 48.dpToPx())
        // Top blocks are positioned from the right edge and the top. With a view alpha of 0.3,
        // even an opaque color shows at 30% at most.
        params.addRule(ALIGN_PARENT_RIGHT)
        params.rightMargin = 169.dpToPx()
        params.topMargin = 112.dpToPx()
        view.alpha = 0.3f
        addView(view, params)
    }

    private fun addRedTopBlock() {
        val radius = 5.dpToPx()
        val startColor = Color.parseColor("#FF5353")
        val endColor = Color.parseColor("#002F78FF")

        val view = GradientBlockView(
            radius, startColor, endColor,
            70.dpToPx(), 17.dpToPx(), context, ArrowDirection.LEFT
        )
        val params = LayoutParams(70.dpToPx(), 17.dpToPx())
        params.addRule(ALIGN_PARENT_RIGHT)
        params.rightMargin = 187.dpToPx()
        params.topMargin = 191.dpToPx()
        view.alpha = 0.3f
        addView(view, params)
    }

    private fun addCyanTopBlock() {
        val radius = 5.dpToPx()
        val startColor = Color.parseColor("#67EDFF")
        val endColor = Color.parseColor("#0036D2DC")

        val view = GradientBlockView(
            radius, startColor, endColor,
            66.dpToPx(), 17.dpToPx(), context, ArrowDirection.LEFT
        )
        val params = LayoutParams(66.dpToPx(), 17.dpToPx())
        params.addRule(ALIGN_PARENT_RIGHT)
        params.rightMargin = 224.dpToPx()
        params.topMargin = 238.dpToPx()
        view.alpha = 0.3f
        addView(view, params)
    }

    private fun addCyanBottomBlock() {
        val radius = 5.dpToPx()
        // The bottom blocks swap the color order so the transparent color comes first, and they
        // pass no ArrowDirection to GradientBlockView.
        val startColor = Color.parseColor("#0036D2DC")
        val endColor = Color.parseColor("#67EDFF")

        val view = GradientBlockView(
            radius, startColor, endColor,
            66.dpToPx(), 17.dpToPx(), context
        )
        val params = LayoutParams(66.dpToPx(), 17.dpToPx())
        // Unlike the top blocks, the bottom blocks anchor to the parent's bottom edge and are
        // offset from the left. This one is dimmed to 0.2 rather than 0.3.
        params.addRule(ALIGN_PARENT_BOTTOM)
        params.leftMargin = 187.dpToPx()
        params.bottomMargin = 250.dpToPx()
        view.alpha = 0.2f
        addView(view, params)
    }

    private fun addRedBottomBlock() {
        val radius = 5.dpToPx()
        val startColor = Color.parseColor("#002F78FF")
        val endColor = Color.parseColor("#FF5353")

        val view = GradientBlockView(
            radius, startColor, endColor,
            66.dpToPx(), 17.dpToPx(), context
        )
        val params = LayoutParams(66.dpToPx(), 17.dpToPx())
        params.addRule(ALIGN_PARENT_BOTTOM)
        params.leftMargin = 95.dpToPx()
        params.bottomMargin = 197.dpToPx()
        view.alpha = 0.3f
        addView(view, params)
    }

    private fun addBlueBottomBlock() {
        // This corner radius is larger than the 5 dp used by the other five blocks.
        val radius = 14.dpToPx()
        val startColor = Color.parseColor("#003943C7")
        val endColor = Color.parseColor("#3943C7")

        val view = GradientBlockView(
            radius, startColor, endColor,
            189.dpToPx(), 48.dpToPx(), context
        )
        val params = LayoutParams(189.dpToPx(), 48.dpToPx())
        params.addRule(ALIGN_PARENT_BOTTOM)
        params.leftMargin = 165.dpToPx()
        params.bottomMargin = 107.dpToPx()
        view.alpha = 0.3f
        addView(view, params)
    }
}
