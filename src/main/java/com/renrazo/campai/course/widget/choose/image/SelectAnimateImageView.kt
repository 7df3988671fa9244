/*
 * Shows an image answer option that can be marked as default, right, wrong or disabled. The view
 * inflates its layout once, then clips itself and its children to a rounded rectangle from the
 * nested outline provider. Callers supply content through bindOption and the result state through
 * setQuestionStatus, in either order, since the two share no state. The first Right or Wrong
 * status starts a one-time HighlightEffects animation, tracked by animationPlayed.
 */
package com.renrazo.campai.course.widget.choose.image

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.renrazo.campai.R
import com.renrazo.campai.course.utils.ImageUrls
import com.renrazo.campai.course.widget.choose.QuestionStatus
import com.renrazo.campai.course.widget.HighlightEffects
import com.renrazo.doraemon.utility.dp
import com.bytedance.eai.imageloader.ImageLoaderUtils
import kotlinx.android.synthetic.main.ez.view.*

class SelectAnimateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {

        LayoutInflater.from(context).inflate(R.layout.ez, this, true)

        // The provider reads the measured size whenever the outline is requested, and
        // clipToOutline makes the rounded shape clip the image and overlays drawn inside the view.
        outlineProvider = OutlineProvider()
        clipToOutline = true
    }

    // The result animation is played only once per view.
    private var animationPlayed = false

    // Readable from outside but changed only through setQuestionStatus, so it always holds the
    // last status applied.
    var status: QuestionStatus = QuestionStatus.Default
        private set

    // Default hides the overlay and icon. Right and Wrong show the overlay with their own
    // background and icon, and Disabled shows an overlay without an icon. Any other status is
    // stored but leaves the views as they were.
    fun setQuestionStatus(status: QuestionStatus) {

        this.status = status
        when (this.status) {
            QuestionStatus.Default -> {
                mIvLayer.visibility = View.GONE
                mIvResultIcon.visibility = View.GONE
            }

            QuestionStatus.Right -> {
                mIvLayer.visibility = View.VISIBLE
                mIvLayer.setBackgroundResource(R.drawable.d8)
                mIvResultIcon.visibility = View.VISIBLE
                mIvResultIcon.setImageResource(R.drawable.q7)
                val povit = ArrayList<View>()
                // The flag is never cleared, so a later Right after Wrong, or the reverse, only
                // swaps the drawables and does not animate again.
                if (!animationPlayed) {
                    animationPlayed = true
                    HighlightEffects.playResultAnimationWithText(
                        this, resources.getColor(R.color.x),
                        Color.parseColor("#23EA90"), mIvResultIcon, povit,
                        ContextCompat.getColor(context, R.color.aa),
                        ContextCompat.getColor(context, R.color.sl)
                    )
                }
            }

            QuestionStatus.Wrong -> {
                mIvLayer.visibility = View.VISIBLE
                mIvLayer.setBackgroundResource(R.drawable.dc)
                mIvResultIcon.visibility = View.VISIBLE
                mIvResultIcon.setImageResource(R.drawable.q8)
                if (!animationPlayed) {
                    animationPlayed = true
                    HighlightEffects.playResultAnimation(
                        this, resources.getColor(R.color.x),
                        resources.getColor(R.color.jt),
                        mIvResultIcon
                    )
                }
            }

            QuestionStatus.Disabled -> {
                mIvLayer.visibility = View.VISIBLE
                mIvLayer.setBackgroundResource(R.drawable.de)
                mIvResultIcon.visibility = View.GONE
            }

            else -> {}
        }
    }

    // A null url reaches ImageUrls.buildUrl as an empty string, and all four corners get radius
    // 12f. An empty or omitted optionType hides the label, so bindOption(url) with no second
    // argument shows only the image.
    fun bindOption(url: String?, optionType: String = "") {
        ImageLoaderUtils.loadRoundImageLTRB(
            mIvImage,
            ImageUrls.buildUrl(url.orEmpty()),
            12f,
            12f,
            12f,
            12f
        )
        if (TextUtils.isEmpty(optionType)) {
            optionTypeView.visibility = View.GONE
        } else {
            optionTypeView.visibility = View.VISIBLE
            optionTypeView.text = optionType
        }
    }

    private class OutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                Rect(
                    0,
                    0,
                    view.measuredWidth,
                    view.measuredHeight
                ), 12.dp
            )
        }

    }

}
