/*
 * Shows one image option of a choice question filling its frame, and marks it right, wrong or
 * disabled through the view's selected and activated flags and its alpha.
 */
package com.bytedance.eai.course.widget.choose.image

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.edu.campai.model.nano.Option

/** One image option of a choice question: the option's picture, shown right, wrong or disabled. */
class ChoiceOptionView(context: Context) : FrameLayout(context) {
    private val imageView = EZImageView(context)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun bind(option: Option) {
        ImageLoaderUtils.loadImage(imageView, option.imageOption?.imageStem?.imageUrl ?: "")
    }

    /**
     * Each of the two marks sets one flag and clears the other, so only the latest mark's flag is
     * set.
     */
    fun showRight() {
        isSelected = true
        isActivated = false
    }

    fun showWrong() {
        isSelected = false
        isActivated = true
    }

    /**
     * Only dims the view; the right or wrong flags stay as they were.
     */
    fun showDisabled() {
        alpha = 0.4f
    }
}
