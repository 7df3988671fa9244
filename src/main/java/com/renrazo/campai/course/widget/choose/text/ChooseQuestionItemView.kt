/*
 * Renders one lettered text answer option whose look follows a question status. bindOption sets
 * the index label and builds the description from the option's text segments through
 * buildDescription and appendRichText. It then applies colors, selection and the result icon for
 * the status. Rich segments get underline or color spans whose color also depends on the status,
 * so the status reaches both the text spans and the view styling. The view clips itself to a
 * rounded outline, and the first Right or Wrong binding starts a one-time HighlightEffects
 * animation tracked by animationPlayed.
 */
package com.renrazo.campai.course.widget.choose.text

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.renrazo.campai.R
import com.renrazo.campai.course.widget.choose.QuestionStatus
import com.renrazo.campai.course.widget.HighlightEffects
import com.renrazo.doraemon.utility.dp
import com.renrazo.campai.model.nano.Option
import com.renrazo.campai.model.nano.RichText
import kotlinx.android.synthetic.main.`is`.view.*

class ChooseQuestionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.rz_is, this, true)

        outlineProvider = OutlineProvider()
        clipToOutline = true
    }

    // The result animation is played only once per view.
    private var animationPlayed = false

    // select becomes the index label with a trailing dot, so "B" gives "B.". When option.text is
    // empty, the description text and size stay as an earlier binding left them. textSize goes
    // through TextView's float setter, so it is read in scaled pixels.
    fun bindOption(option: Option, select: String, status: QuestionStatus, optionNum: Int, textSize: Int) {
        visibility = View.VISIBLE
        tv_item_index.text = "$select."
        if (option.text.isNotEmpty()) {
            tv_item_desc.text = buildDescription(option, status, optionNum)
            tv_item_desc.textSize = textSize.toFloat()
        }

        // Only Default and Disabled set a background color, so Right and Wrong keep whatever
        // background was there before. Only Right marks the view selected.
        when (status) {
            QuestionStatus.Default -> {
                setBackgroundColor(resources.getColor(R.color.x))
                isSelected = false
                tv_item_index.setTextColor(ContextCompat.getColor(context, R.color.aa))
                tv_item_desc.setTextColor(ContextCompat.getColor(context, R.color.aa))
                iv_right_or_wrong.visibility = View.GONE
            }

            QuestionStatus.Right -> {
                isSelected = true

                tv_item_index.setTextColor(ContextCompat.getColor(context, R.color.sl))
                tv_item_desc.setTextColor(ContextCompat.getColor(context, R.color.sl))

                iv_right_or_wrong.visibility = View.VISIBLE
                iv_right_or_wrong.setImageResource(R.drawable.q7)

                // The index and description views go to the animation along with the icon, unlike
                // the image option, which passes an empty list.
                val povit = ArrayList<View>()
                povit.add(tv_item_index)
                povit.add(tv_item_desc)
                // The flag is never reset, so binding Right or Wrong again later updates the
                // colors and icon without replaying the animation.
                if (!animationPlayed) {
                    animationPlayed = true
                    HighlightEffects.playResultAnimationWithText(
                        this,
                        resources.getColor(R.color.x),
                        Color.parseColor("#23EA90"),
                        iv_right_or_wrong,
                        povit,
                        ContextCompat.getColor(context, R.color.aa),
                        ContextCompat.getColor(context, R.color.sl)
                    )
                }
            }

            QuestionStatus.Wrong -> {
                isSelected = false
                tv_item_index.setTextColor(ContextCompat.getColor(context, R.color.b0))
                tv_item_desc.setTextColor(ContextCompat.getColor(context, R.color.b0))

                iv_right_or_wrong.visibility = View.VISIBLE
                iv_right_or_wrong.setImageResource(R.drawable.q8)

                if (!animationPlayed) {
                    animationPlayed = true
                    HighlightEffects.playResultAnimation(
                        this,
                        resources.getColor(R.color.x),
                        resources.getColor(R.color.jt),
                        iv_right_or_wrong
                    )
                }
            }

            QuestionStatus.Disabled -> {
                setBackgroundColor(ContextCompat.getColor(context, R.color.z))
                isSelected = false
                tv_item_index.setTextColor(ContextCompat.getColor(context, R.color.ae))
                tv_item_desc.setTextColor(ContextCompat.getColor(context, R.color.ae))
                iv_right_or_wrong.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    // Segments are joined in order. Plain segments are appended as they are, and segments with
    // rich types go through appendRichText. With segments "cat", "dog" and "fox" and optionNum 1,
    // the result is "cat; dog; fox"; with any other optionNum it is "catdogfox".
    private fun buildDescription(option: Option, questionStatus: QuestionStatus, optionNum: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        for (textIndex in 0 until option.text.size) {
            if (option.text[textIndex].richTypes.isEmpty()) {
                spannableStringBuilder.append(option.text[textIndex].text)
            } else {
                appendRichText(option.text[textIndex], spannableStringBuilder, questionStatus)
            }

            // The separator goes only between segments, never after the last one.
            if (optionNum == 1 && textIndex < option.text.size - 1) {
                spannableStringBuilder.append("; ")
            }
        }

        return spannableStringBuilder
    }

    // Rich type 1 underlines the text, rich type 2 colors it.
    private fun appendRichText(richText: RichText, spannableStringBuilder: SpannableStringBuilder, questionStatus: QuestionStatus) {
        // Recording the length before appending makes each span below cover exactly this segment
        // and not earlier ones. A null text is appended as empty.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(richText.text ?: "")

        // Default, Right and Disabled color type-2 text with R.color.ca, while Wrong uses
        // R.color.b0, the same color the Wrong branch of bindOption gives the whole description.
        // Types other than 1 and 2 add no span.
        when (questionStatus) {
            QuestionStatus.Default,
            QuestionStatus.Right,
            QuestionStatus.Disabled -> {
                for (type in richText.richTypes) {
                    if (type == 1) {
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that buildDescription appends later,
                        // such as the "; " separator, out of this span.
                        spannableStringBuilder.setSpan(UnderlineSpan(), start, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    if (type == 2) {
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.ca)),
                            start,
                            spannableStringBuilder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            QuestionStatus.Wrong -> {
                for (type in richText.richTypes) {
                    if (type == 1) {
                        spannableStringBuilder.setSpan(UnderlineSpan(), start, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    if (type == 2) {
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.b0)),
                            start,
                            spannableStringBuilder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    // Uses the measured bounds with corner radius 12.dp, so the clipping follows the current
    // measured size.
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
