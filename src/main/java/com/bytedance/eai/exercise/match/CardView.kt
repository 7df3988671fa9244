/*
 * Builds one match-exercise card: a rounded white background, an arrow on one side, either a
 * network image or a two-line text, and a border overlay. setup rebuilds the children on each
 * call. The arrow and background go in first, so the content and border can constrain to the
 * background's id, and the border goes in last so it draws above the content. The suspend methods
 * animate scale or alpha and ignore calls made while that animator runs or when the card is
 * already in the target state. The color methods restyle only the arrow and border.
 */
package com.bytedance.eai.exercise.match

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.lighten.core.ScaleType

import kotlinx.coroutines.delay

class CardView(context: Context) : ConstraintLayout(context) {
    /**
     * The id is generated because the background constrains itself to the arrow's edge.
     */
    private val arrow: LocationDotView = LocationDotView(context).also { it.id = View.generateViewId() }
    private val titleView: TextView = TextView(context).apply {
        setTextColor(Color.parseColor("#1F2229"))
        textSize = 16f
        typeface = FontCache.getTypeface(FontType.FONT_B_GB)
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }
    private val coverImage: EZImageView = EZImageView(context)
    /**
     * Its id anchors the image, text and border, so it must be added before them.
     */
    private val backgroundView = View(context).apply {
        id = View.generateViewId()
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 16.toPxF()
        }
    }
    /**
     * Has no stroke until a highlight or result drawable is set on it.
     */
    private val borderView = View(context).also { it.id = View.generateViewId() }

    /**
     * start() dims the card from 1.0 to 0.5 alpha in 150 ms, and reverse() restores it.
     */
    private val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.5f).apply { duration = 150 }
    /**
     * start() grows both axes from 1.0 to 1.1, and reverse() shrinks them back.
     */
    private val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f),
        PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f)
    ).apply { duration = 150 }

    /**
     * Written only by the suspend state methods, after their delay.
     */
    var cardState: CardState = CardState.Normal

    fun setup(cardItem: MatchItem) {
        // The child views are reused fields, so clearing them first stops a second setup from
        // adding them twice.
        removeAllViews()
        layoutArrow(cardItem)
        layoutContent(cardItem)
        // A 0 by 0 size with all four sides constrained stretches the border over the background.
        addView(borderView, LayoutParams(0, 0).apply {
            topToTop = backgroundView.id
            bottomToBottom = backgroundView.id
            leftToLeft = backgroundView.id
            rightToRight = backgroundView.id
        })
    }

    private fun layoutArrow(cardItem: MatchItem) {
        when (cardItem.location) {
            Location.TOP -> {
                // TOP pins the arrow to the card's bottom, centred, with the background filling
                // the space above it.
                addView(arrow, LayoutParams(12.toPx(), 6.toPx()).apply {
                    bottomToBottom = 0
                    leftToLeft = 0
                    rightToRight = 0
                })
                arrow.location = cardItem.location
                addView(backgroundView, LayoutParams(0, 0).apply {
                    topToTop = 0
                    bottomToTop = arrow.id
                    leftToLeft = 0
                    rightToRight = 0
                })
            }
            Location.BOTTOM -> {
                // BOTTOM mirrors TOP, with the arrow at the top and the background below it.
                addView(arrow, LayoutParams(12.toPx(), 6.toPx()).apply {
                    topToTop = 0
                    leftToLeft = 0
                    rightToRight = 0
                })
                arrow.location = cardItem.location
                addView(backgroundView, LayoutParams(0, 0).apply {
                    topToBottom = arrow.id
                    bottomToBottom = 0
                    leftToLeft = 0
                    rightToRight = 0
                })
            }
        }
    }

    private fun layoutContent(cardItem: MatchItem) {
        val content = cardItem.cardItemType
        when (content) {
            is CardItemType.ImageType -> {
                addView(coverImage, LayoutParams(0, 0).apply {
                    topToTop = backgroundView.id
                    bottomToBottom = backgroundView.id
                    leftToLeft = backgroundView.id
                    rightToRight = backgroundView.id
                })
                // The image fills the background bounds and is scaled to fit inside them whole.
                coverImage.setActualImageScaleType(ScaleType.CENTER_INSIDE)
                coverImage.beginLoadNetworkImage(content.url)
                    .setCornerRadius(16).load()
            }
            is CardItemType.TextType -> {
                titleView.text = content.text
                // maxLines and ellipsize are set again here, so the text stays at two lines ending
                // in an ellipsis.
                titleView.maxLines = 2
                titleView.ellipsize =  TextUtils.TruncateAt.END
                addView(titleView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topToTop = backgroundView.id
                    bottomToBottom = backgroundView.id
                    leftToLeft = backgroundView.id
                    rightToRight = backgroundView.id
                    leftMargin = 16.toPx()
                    rightMargin = 16.toPx()
                    // With constrainedWidth, the wrap-content width stays within the 16-unit
                    // margins, so long text wraps instead of overflowing.
                    constrainedWidth = true
                })
            }
        }
    }

    // Each state change waits for its animation to finish before the new state is recorded.
    suspend fun showHighLightState() {
        // A call made during a running scale animation is dropped, not queued.
        if (scaleAnimator.isRunning || cardState == CardState.HighLight) return
        borderView.background = GradientDrawable().apply {
            // The 4-unit stroke uses a 14 corner radius, inside the background's 16.
            setStroke(4.toPx(), ConnectionLine.defaultStyle())
            cornerRadius = 14.toPxF()
        }
        scaleAnimator.start()
        delay(scaleAnimator.duration)
        cardState = CardState.HighLight
    }

    suspend fun cancelHighLightState() {
        if (scaleAnimator.isRunning || cardState == CardState.Normal) return
        // A drawable with no stroke clears the highlight border.
        borderView.background = GradientDrawable()
        scaleAnimator.reverse()
        delay(scaleAnimator.duration)
        cardState = CardState.Normal
    }

    suspend fun showDisableState() {
        // Alpha has its own guard, so dimming can overlap a running scale animation.
        if (alphaAnimator.isRunning || cardState == CardState.Disable) return
        alphaAnimator.start()
        delay(alphaAnimator.duration)
        cardState = CardState.Disable
    }

    suspend fun cancelDisableState() {
        if (alphaAnimator.isRunning || cardState == CardState.Normal) return
        alphaAnimator.reverse()
        delay(alphaAnimator.duration)
        cardState = CardState.Normal
    }

    fun isAnimating() : Boolean {
        // True during either 150 ms animation, before cardState changes.
        return alphaAnimator.isRunning || scaleAnimator.isRunning
    }

    fun applyHighLightColor() {
        // This changes only the arrow's color; the border and cardState stay as they are.
        arrow.color = ConnectionLine.colorPeach
    }

    fun applyNormalColor() {
        arrow.color = ConnectionLine.defaultStyle()
    }

    /** Marks a graded pair card: green arrow and border when right. */
    fun showCorrect() = showResult(ConnectionLine.correctColor())

    /** Marks a graded pair card: red arrow and border when wrong. */
    fun showWrong() = showResult(ConnectionLine.wrongColor())

    private fun showResult(color: Int) {
        arrow.color = color
        // invalidate redraws the arrow at once with the new color.
        arrow.invalidate()
        // The border gets the same color as the arrow; cardState and the animators are left
        // unchanged.
        borderView.background = GradientDrawable().apply {
            setStroke(4.toPx(), color)
            cornerRadius = 14.toPxF()
        }
    }
}
