/*
 * Renders one card of a matching exercise. It inflates a fixed layout and shows image, text or
 * image-with-caption content. It places a connection dot on the card's top or bottom edge, and
 * maps each card status to backgrounds and animations. setContent binds content and dot position,
 * while setStatus is called on every status change. setStatus compares the new status with the one
 * stored by the previous call, so leaving HighLight or Disable reverses the scale or fade
 * animation. The three animators share one listener that sets the isAnimating flag on the bound
 * CardItem.
 */
package com.bytedance.eai.course.widget.match

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.course.exercise.match.model.CardItem
import com.bytedance.eai.course.exercise.match.model.CardStatus
import com.bytedance.eai.course.exercise.match.model.CardType
import com.bytedance.eai.guix.GuixResources
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.campai.R

class MatchCardItemView(context: Context) : ConstraintLayout(context) {

    private val dotView: MatchPointView
    private val cardBackgroundView: View
    private val contentTextView: TextView
    private val contentImageView: EZImageView
    private val bottomTextView: TextView
    val cardForegroundView: ImageView
    /**
     * Status applied by the last setStatus call; it starts as Default, so a first Default call
     * reverses nothing.
     */
    private var status: CardStatus = CardStatus.Default

    /**
     * Public so callers can start it directly or react to its end through onScaleAnimationEnd.
     */
    val scaleAnimator: ObjectAnimator
    private val alphaAnimator: ObjectAnimator
    val foregroundAnimator: ObjectAnimator

    private val animationListener = AnimationStateListener()

    /**
     * Each assignment adds one more one-shot listener, and every such listener calls whatever
     * callback is stored when the scale animation ends.
     */
    var onScaleAnimationEnd: () -> Unit = {}
        set(value) {
            field = value
            // One-shot listener: invokes the callback once, then detaches itself
            scaleAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onScaleAnimationEnd()
                    scaleAnimator.removeListener(this)
                }
            })
        }

    init {
        // attachToRoot is true, so the layout is added to this view and the lookups below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.cf, this, true)
        dotView = findViewById(R.id.ms)
        cardBackgroundView = findViewById(R.id.f0)
        contentTextView = findViewById(R.id.k8)
        contentImageView = findViewById(R.id.k5)
        bottomTextView = findViewById(R.id.dp)
        cardForegroundView = findViewById(R.id.f2)


        // Keyframes 1 → 0.9 → 1 mean a full run ends at normal size, and reverse() plays the same
        // dip backward rather than leaving the card shrunk.
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
            PropertyValuesHolder.ofFloat("scaleX", 1f, .9f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, .9f, 1f)
        ).apply {
            interpolator = PathInterpolator(.445f, .05f, .55f, .95f)
            duration = 300L
            addListener(animationListener)
        }
        // Fades the whole card from 1 to 0.5 alpha for Disable; reverse() in the Default branch
        // brings it back to 1.
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, .5f).apply {
            interpolator = LinearInterpolator()
            duration = 150L
            addListener(animationListener)
        }
        // Fades only the foreground overlay in from fully transparent; used for Right and Error.
        foregroundAnimator = ObjectAnimator.ofFloat(cardForegroundView, "alpha", 0f, 1f).apply {
            interpolator = PathInterpolator(.39f, .575f, .565f, 1f)
            duration = 150L
            addListener(animationListener)
        }
    }

    fun setContent(cardItem: CardItem) {
        setViewType(cardItem)
        setPointView(cardItem)
    }

    private fun setPointView(cardItem: CardItem) {

        dotView.setLocation(cardItem.location)

        // Constraint fields exist only on ConstraintLayout params, so with any other params the
        // dot keeps its location setting but is not repositioned.
        val lp = (dotView.layoutParams as? LayoutParams) ?: return
        when (cardItem.location) {
            // Constraining both the dot's top and bottom to the parent's bottom centres the dot
            // across the card's bottom edge, facing the other row.
            MatchCardLocation.TOP -> {
                lp.apply {
                    topToBottom = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                }
            }
            // Mirror of TOP: both edges tied to the parent's top centre the dot across the card's
            // top edge.
            MatchCardLocation.BOTTOM -> {
                lp.apply {
                    topToTop = LayoutParams.PARENT_ID
                    bottomToTop = LayoutParams.PARENT_ID
                }
            }
        }
        // Reassigning the params requests a new layout so the changed constraints take effect.
        dotView.layoutParams = lp
    }

    private fun setViewType(cardItem: CardItem) {
        when (cardItem.cardType) {
            CardType.Image -> {
                // Hidden parts use INVISIBLE, so they keep their space in the layout.
                contentTextView.visibility = View.INVISIBLE
                bottomTextView.visibility = View.INVISIBLE

                contentImageView.visibility = View.VISIBLE
                ImageLoaderUtils.loadRoundImage(contentImageView, cardItem.imageUrl, 16f, -1, -1)
            }
            CardType.Text -> {
                contentTextView.visibility = View.VISIBLE
                bottomTextView.visibility = View.INVISIBLE
                contentImageView.visibility = View.INVISIBLE
                contentTextView.text = cardItem.text
            }
            CardType.ImageAndBottomText -> {
                contentTextView.visibility = View.INVISIBLE
                bottomTextView.visibility = View.VISIBLE
                // Caption sits on a light rounded rectangle whose 12 corner radius is converted
                // with toPxF.
                bottomTextView.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FFF8F0"))
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 12.toPxF(context)
                }

                contentImageView.visibility = View.VISIBLE
                ImageLoaderUtils.loadRoundImage(contentImageView, cardItem.imageUrl, 16f, -1, -1)
                bottomTextView.text = cardItem.text
            }
        }
    }

    fun setStatus(cardItem: CardItem) {
        // The dot takes the item's theme color in every status.
        dotView.setColor(cardItem.getThemeColor())

        // Binds the item before any animator starts below, so the shared listener updates this
        // item's isAnimating flag.
        animationListener.setCardItem(cardItem)

        when (cardItem.status) {
            CardStatus.Default -> {
                // Default, HighLight, PreConnect and Disable share the same fill and 1-unit border
                // width; only Default uses border color gy instead of gk.
                cardBackgroundView.background = cardItem.createBackground(GuixResources.getColor(R.color.qg), 1f.toPx(context), GuixResources.getColor(R.color.gy))
                cardForegroundView.visibility = View.INVISIBLE
                // Undo the animation played for the previous status
                when (status) {
                    CardStatus.HighLight -> {
                        // reverse() on a finished scale run plays the 1 → 0.9 → 1 keyframes
                        // backward, so the card dips and returns once more.
                        scaleAnimator.reverse()
                    }
                    CardStatus.Disable -> {
                        alphaAnimator.reverse()
                    }
                    else -> {

                    }
                }
            }
            CardStatus.HighLight -> {
                cardBackgroundView.background = cardItem.createBackground(GuixResources.getColor(R.color.qg), 1f.toPx(context), GuixResources.getColor(R.color.gk))
                cardForegroundView.visibility = View.VISIBLE
                // The overlay adds a 2-unit border in the theme color over the card.
                cardForegroundView.background = cardItem.createBackground(GuixResources.getColor(R.color.c), 2.toPx(context), cardItem.getThemeColor())
                scaleAnimator.start()
            }
            // PreConnect changes backgrounds only and plays no animation.
            CardStatus.PreConnect -> {
                cardBackgroundView.background = cardItem.createBackground(GuixResources.getColor(R.color.qg), 1f.toPx(context), GuixResources.getColor(R.color.gk))
                cardForegroundView.visibility = View.INVISIBLE
            }
            CardStatus.Disable -> {
                cardBackgroundView.background = cardItem.createBackground(GuixResources.getColor(R.color.qg), 1f.toPx(context), GuixResources.getColor(R.color.gk))
                cardForegroundView.visibility = View.INVISIBLE
                alphaAnimator.start()
            }
            CardStatus.Connected -> {
                cardBackgroundView.background = cardItem.createBackground(GuixResources.getColor(R.color.qg))
                cardForegroundView.visibility = View.VISIBLE
                // Clears any result icon set earlier so a Connected card shows only the fill
                // color.
                cardForegroundView.setImageDrawable(null)
                cardForegroundView.background = cardItem.createBackground(cardItem.getFillColor())
            }
            CardStatus.Right, CardStatus.Error -> {
                cardBackgroundView.background = cardItem.createBackground(GuixResources.getColor(R.color.qg))

                cardForegroundView.visibility = View.VISIBLE
                cardForegroundView.background = cardItem.createBackground(cardItem.getFillColor())
                foregroundAnimator.start()
                // Show the result icon once the foreground has faded in
                foregroundAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        cardForegroundView.setImageResource(cardItem.getResultIconRes())
                        foregroundAnimator.removeListener(this)
                    }
                })
            }

        }
        // Stored last so the next call knows which animation to undo when returning to Default.
        status = cardItem.status
    }

    /** Marks the bound card item as animating while any of the card's animators runs. */
    private class AnimationStateListener : AnimatorListenerAdapter() {

        /**
         * lateinit: an animator starting before setStatus has bound an item makes the read below
         * throw UninitializedPropertyAccessException.
         */
        private lateinit var cardItem: CardItem
        fun setCardItem(cardItem: CardItem) {
            this.cardItem = cardItem
        }

        /**
         * All three animators report here, so the flag goes true on every start and false on every
         * end, whichever animator sends it.
         */
        override fun onAnimationStart(animation: Animator) {
            this.cardItem.isAnimating = true
        }

        override fun onAnimationEnd(animation: Animator) {
            this.cardItem.isAnimating = false
        }
    }
}
