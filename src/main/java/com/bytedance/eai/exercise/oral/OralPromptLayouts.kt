/*
 * Lays out the question row of an oral-test prompt and plays a short overlay animation.
 * bindPromptRow may put an image first. It styles a plain title and a rich-cell view with the same
 * two-line limit, shows one of them according to singleLine and appends both to the row.
 * showPromptAnimation suspends: it adds a Lottie view, plays it, waits two seconds and removes it,
 * so it must run in a coroutine on the main thread.
 */
package com.bytedance.eai.exercise.oral

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.common.view.StrokeImageView
import com.bytedance.eai.exercise.common.view.richtext.BlankRichView
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.renrazo.campai.R
import kotlinx.coroutines.delay

fun bindPromptRow(
    questionTextBox: LinearLayout,
    questionImage: String,
    spanned: SpannableStringBuilder,
    cells: List<RichTextCell>,
    tvTitle: TextView,
    tvCells: BlankRichView,
    singleLine: Boolean
) {
    // A blank image string adds no image, so the text views become the row's first children.
    if (questionImage.isNotBlank()) {
        StrokeImageView(questionTextBox.context).apply {
            loadImage(questionImage, 16f)
            questionTextBox.addView(this, LinearLayout.LayoutParams(130.toPx(context), 130.toPx(context)).apply {
                this.gravity = Gravity.CENTER_VERTICAL
                rightMargin = 24.toPx(context)
            })
        }
    }
    tvTitle.apply {
        gravity = Gravity.START
        text = spanned
        textSize = 22.0f
        setTextColor(ContextCompat.getColor(questionTextBox.context, R.color.er))
        typeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }
    tvCells.apply {
        maxLines = 2
        setCells(cells)
    }
    // Both views are filled either way; singleLine only picks the visible one, and GONE keeps the
    // other from taking space.
    if (singleLine) {
        tvTitle.visibility = View.VISIBLE
        tvCells.visibility = View.GONE
    } else {
        tvTitle.visibility = View.GONE
        tvCells.visibility = View.VISIBLE
    }
    // Both views share one layout params instance.
    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        gravity = Gravity.CENTER_VERTICAL
    }
    // addView fails if either view already has a parent, so calling this again with the same views
    // needs them removed first.
    questionTextBox.addView(tvTitle, params)
    questionTextBox.addView(tvCells, params)
}

private suspend fun showPromptAnimation(
    container: ViewGroup,
    params: ViewGroup.LayoutParams
) {
    LottieAnimationView(container.context).apply {
        imageAssetsFolder = "lottie/textoral/prompt/images"
        setAnimation("lottie/textoral/prompt/data.json")
        repeatCount = 2
        scaleX = 2f
        scaleY = 2f
        container.addView(this, params)
        playAnimation()
        // The view is removed after two seconds whether or not its three plays (one plus
        // repeatCount 2) have finished.
        delay(2000L)
        container.removeView(this)
    }
}
