package com.renrazo.campai.course.widget.jigsaw.card

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.campai.course.widget.jigsaw.JigsawLayerView
import com.renrazo.campai.course.widget.jigsaw.ViewModeType
import com.renrazo.campai.course.widget.jigsaw.bg.LandingFinishView
import com.renrazo.doraemon.utility.DimenUtils

/**
 * A card of the matching exercise (MatchExerciseView): its jigsaw-shaped background, a word or a
 * picture, and the jigsaw layer over a picture; the mode (default, selected, proposed, unusable,
 * right, wrong) colours them all.
 */
abstract class JigsawCardBaseView(context: Context) : FrameLayout(context) {
    protected abstract val bgView: LandingFinishView
    private val layer = JigsawLayerView(context)
    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#333333"))
    }
    private val imageView = EZImageView(context)

    /** True once the card shows a picture. */
    var isImage: Boolean = false
        private set

    var viewModeType: ViewModeType = ViewModeType.Text_Default
        set(value) {
            field = value
            bgView.setViewMode(value)
            layer.setViewModeType(value)
            textView.alpha = if (value == ViewModeType.Text_Unusable || value == ViewModeType.Image_Unusable) 0.4f else 1f
        }

    /** Adds the views over the subclass's background; called from the subclasses' init. */
    protected fun build(contentStart: Int, contentEnd: Int) {
        addView(bgView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val content = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            marginStart = contentStart
            marginEnd = contentEnd
        }
        addView(textView, content)
        addView(imageView, LayoutParams(content))
        addView(layer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageView.visibility = View.GONE
    }

    fun setImage(url: String) {
        isImage = true
        textView.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        ImageLoaderUtils.loadImage(imageView, url)
    }

    /** The word, larger on the bigger cards of the result (sizeMode other than 4). */
    fun setText(text: String, sizeMode: Int) {
        isImage = false
        imageView.visibility = View.GONE
        textView.visibility = View.VISIBLE
        textView.text = text
        textView.textSize = if (sizeMode == 4) 18f else 22f
    }

    val text: CharSequence get() = textView.text

    protected fun dp(v: Int) = DimenUtils.dpToPx(v)
}
