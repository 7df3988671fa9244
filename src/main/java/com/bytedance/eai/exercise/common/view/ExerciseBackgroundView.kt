/*
 * Builds a fixed, layered backdrop entirely in code. A vertical gradient sits on the layout
 * itself; a shadow strip, a highlight strip and a rounded card are stretched over it; an
 * illustration is pinned to the card's bottom-right corner; and two pairs of small icons run down
 * the left edge. Property initializers create every child, and each constructor adds them in the
 * same order, so later children draw over earlier ones. A runnable posted at the end of
 * construction tilts and shifts the highlight so its edges show from behind the card, which
 * otherwise covers it exactly.
 */
package com.bytedance.eai.exercise.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.imageloader.EZImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import android.widget.ImageView

/**
 * There is no primary constructor, so in each secondary constructor Kotlin runs the property
 * initializers right after the super call. Every child view therefore already exists, built with
 * the now-available context, when the constructor body adds it.
 */
class ExerciseBackgroundView : ConstraintLayout {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each icon gets a generated id because its partner icon is constrained to it. All four show
     * the same drawable at 24 by 9 in toPx units.
     */
    private val iconTop = ImageView(context).apply {
        id = View.generateViewId()
        setImageResource(R.drawable.gv)
    }
    /**
     * Placed 10 below iconTop through topToBottom, so it follows iconTop if that icon's margin
     * changes.
     */
    private val iconBelowTop = ImageView(context).apply {
        id = View.generateViewId()
        setImageResource(R.drawable.gv)
    }
    /**
     * Placed 10 above iconBottom through bottomToTop.
     */
    private val iconAboveBottom = ImageView(context).apply {
        id = View.generateViewId()
        setImageResource(R.drawable.gv)
    }
    private val iconBottom = ImageView(context).apply {
        id = View.generateViewId()
        setImageResource(R.drawable.gv)
    }
    /**
     * Bottom-most child, with no id because nothing is constrained to it. Its left margin is 5
     * smaller than the card's and its right margin 5 larger, so it shows past the card on the left
     * and ends 5 inside the card's right edge.
     */
    private val gradientShadow = View(context).apply {
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#FFFE571B"), Color.parseColor("#00FE9A42"))
        ).apply {
            cornerRadius = 29.toPxF()
        }
        // Moves the drawn shadow up 2 without changing its layout bounds. It then shows 2 above
        // the card's top and 8 (12 − 2 − 2) below the card's bottom.
        translationY = (-2).toPxF()
    }
    /**
     * Public Java field. Its constraints and margins match the card's, and it is added before the
     * card, so it stays fully covered until the posted transform moves it.
     */
    @JvmField
    val highlightView = View(context).apply {
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#80FFFFFF"), Color.parseColor("#80FFC77D"))
        ).apply {
            cornerRadius = 29.toPxF()
        }
    }
    /**
     * Needs an id because illustrationImage is anchored to its right and bottom edges. Being added
     * after the highlight, it draws over it at equal bounds.
     */
    private val cardView = View(context).apply {
        id = View.generateViewId()
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FCEAD2"))
            cornerRadius = 29.toPxF()
        }
    }
    /**
     * Starts loading a local drawable as soon as the view is built. It has no id because nothing
     * is constrained to it.
     */
    private val illustrationImage = EZImageView(context).apply {
        beginLoadLocalImage(R.drawable.u5).load()
    }

    /**
     * Code-only constructor. Its body matches the other two line for line, so any layout change
     * must be made in all three or instances built through different constructors will differ.
     */
    constructor(context: Context) : super(context) {
        // Assigned after super, so in every constructor this gradient replaces any background that
        // the superclass applied from attributes.
        background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#FF7131"), Color.parseColor("#FF8E0D"))
        )
        // A size of 0 by 0 with all four edges tied to the parent means match-constraint, so the
        // strip fills the parent minus its margins. No top margin is set, so its layout top is the
        // parent's top.
        addView(gradientShadow, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftMargin = 7.toPx()
            rightMargin = 17.toPx()
            bottomMargin = 2.toPx()
        })
        addView(highlightView, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftMargin = 12.toPx()
            rightMargin = 12.toPx()
            bottomMargin = 12.toPx()
        })
        addView(cardView, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftMargin = 12.toPx()
            rightMargin = 12.toPx()
            bottomMargin = 12.toPx()
        })
        // The width is fixed at 260 in toPx units and the height is 0, so ConstraintLayout derives
        // the height from the width through dimensionRatio. The image hangs leftward and upward
        // from the card's bottom-right corner.
        addView(illustrationImage, ConstraintLayout.LayoutParams(260.toPx(), 0).apply {
            rightToRight = cardView.id
            bottomToBottom = cardView.id
            dimensionRatio = "0.71625344"
        })
        // Icons are added last, so they draw above the card and the illustration.
        addView(iconTop, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            topMargin = 40.toPx()
        })
        addView(iconBelowTop, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToBottom = iconTop.id
            topMargin = 10.toPx()
        })
        // iconBottom must exist with its id before iconAboveBottom's bottomToTop can resolve
        // against it. The initializers guarantee this regardless of addView order.
        addView(iconBottom, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            bottomMargin = 40.toPx()
        })
        addView(iconAboveBottom, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            bottomToTop = iconBottom.id
            bottomMargin = 10.toPx()
        })
        // Tilts the highlight layer once its height is known after layout.
        post(object : Runnable {
            override fun run() {
                // PatchProxy gets the static patchRedirect and a fixed index. If it reports the
                // call as supported, run returns before any transform is applied.
                if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 9240).isSupported) {
                    return
                }
                highlightView.apply {
                    // The pivot is the bottom-left corner. The layer turns 1 degree clockwise
                    // about it, then moves 6 right and 6 up, so its top and right edges appear
                    // past the card.
                    pivotX = 0f
                    // Read when the runnable runs, not in the constructor, where height is still
                    // 0. If layout has not happened by then, height is still 0 and the pivot falls
                    // on the top-left corner instead, which changes the tilt.
                    pivotY = highlightView.height.toFloat()
                    rotation = 1f
                    translationX = 6.toPxF()
                    translationY = (-6).toPxF()
                }
            }
        })
    }

    /**
     * Two-argument constructor, which Android calls when inflating from XML. The attributeSet goes
     * only to ConstraintLayout, and the body repeats the code-only constructor.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet) {
        background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#FF7131"), Color.parseColor("#FF8E0D"))
        )
        addView(gradientShadow, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftMargin = 7.toPx()
            rightMargin = 17.toPx()
            bottomMargin = 2.toPx()
        })
        addView(highlightView, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftMargin = 12.toPx()
            rightMargin = 12.toPx()
            bottomMargin = 12.toPx()
        })
        addView(cardView, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftMargin = 12.toPx()
            rightMargin = 12.toPx()
            bottomMargin = 12.toPx()
        })
        addView(illustrationImage, ConstraintLayout.LayoutParams(260.toPx(), 0).apply {
            rightToRight = cardView.id
            bottomToBottom = cardView.id
            dimensionRatio = "0.71625344"
        })
        addView(iconTop, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            topMargin = 40.toPx()
        })
        addView(iconBelowTop, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToBottom = iconTop.id
            topMargin = 10.toPx()
        })
        addView(iconBottom, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            bottomMargin = 40.toPx()
        })
        addView(iconAboveBottom, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            bottomToTop = iconBottom.id
            bottomMargin = 10.toPx()
        })
        // Tilts the highlight layer once its height is known after layout.
        post(object : Runnable {
            override fun run() {
                // Same guard and index as in the other constructors, so the tilt behaves
                // identically however the view was built.
                if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 9240).isSupported) {
                    return
                }
                highlightView.apply {
                    pivotX = 0f
                    pivotY = highlightView.height.toFloat()
                    rotation = 1f
                    translationX = 6.toPxF()
                    translationY = (-6).toPxF()
                }
            }
        })
    }

    /**
     * Three-argument constructor that forwards defStyleAttr to ConstraintLayout. The body is the
     * same again, so attribute styling never reaches the children, which are configured only in
     * code.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet?, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        // As in the other constructors, this overwrites any background that attributes or
        // defStyleAttr set during super.
        background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#FF7131"), Color.parseColor("#FF8E0D"))
        )
        addView(gradientShadow, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftMargin = 7.toPx()
            rightMargin = 17.toPx()
            bottomMargin = 2.toPx()
        })
        addView(highlightView, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftMargin = 12.toPx()
            rightMargin = 12.toPx()
            bottomMargin = 12.toPx()
        })
        addView(cardView, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftMargin = 12.toPx()
            rightMargin = 12.toPx()
            bottomMargin = 12.toPx()
        })
        addView(illustrationImage, ConstraintLayout.LayoutParams(260.toPx(), 0).apply {
            rightToRight = cardView.id
            bottomToBottom = cardView.id
            dimensionRatio = "0.71625344"
        })
        addView(iconTop, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            topMargin = 40.toPx()
        })
        addView(iconBelowTop, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            topToBottom = iconTop.id
            topMargin = 10.toPx()
        })
        addView(iconBottom, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            bottomMargin = 40.toPx()
        })
        addView(iconAboveBottom, ConstraintLayout.LayoutParams(24.toPx(), 9.toPx()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            bottomToTop = iconBottom.id
            bottomMargin = 10.toPx()
        })
        // Tilts the highlight layer once its height is known after layout.
        post(object : Runnable {
            override fun run() {
                // Returning here leaves the highlight untransformed, so it stays hidden behind the
                // card.
                if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 9240).isSupported) {
                    return
                }
                highlightView.apply {
                    pivotX = 0f
                    // If this runs before the first layout, height is 0 and the pivot sits at the
                    // top-left corner.
                    pivotY = highlightView.height.toFloat()
                    rotation = 1f
                    translationX = 6.toPxF()
                    translationY = (-6).toPxF()
                }
            }
        })
    }
}
