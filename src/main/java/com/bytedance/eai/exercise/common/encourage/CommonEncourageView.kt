/*
 * Shows one encouragement badge. show chooses a style from the answer type and language.
 * refreshViews copies that style's drawables, gradient, shadow color and Lottie asset paths into
 * children of the inflated layout, and getAudioEffect hands back the chosen sound path. The chosen
 * style is held in encourage, and every child lookup goes through findCachedView, which keeps
 * found views in a map. startAnimation plays whatever animation refreshViews last assigned, so it
 * depends on show having run.
 */
package com.bytedance.eai.exercise.common.encourage

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.exercise.common.view.ShadowLayerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class CommonEncourageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The style on display. It is null until show runs, and it becomes null again when a picker
     * matches no type. In that case refreshViews leaves the old images in place while
     * getAudioEffect returns null.
     */
    private var encourage: EncourageStyle? = null

    /**
     * Inflates the layout into this FrameLayout. clipChildren is turned off so children may draw
     * past their own bounds.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ge, this, true)
        clipChildren = false
    }

    /**
     * Created lazily on the first findCachedView call, it maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun show(type: EncourageType, languageType: Int) {
        // A supported proxy result ends the method here, the same pattern every method in this
        // view starts with.
        if (PatchProxy.proxy(arrayOf<Any>(type, languageType), this, changeQuickRedirect, false, 9181).isSupported) {
            return
        }
        // The single answer-again style, drawn like the others.
        if (type == EncourageType.ANSWER_AGAIN) {
            encourage = AnswerAgainEncourage.ANSWER_AGAIN
            refreshViews()
            return
        }
        // 1 selects the English styles, anything else the Chinese ones
        encourage = if (languageType == 1) {
            // Both pickers return null for types they do not list, which leaves encourage null.
            pickEnglishStyle(type)
        } else {
            pickChineseStyle(type)
        }
        // Runs even when the picker returned null, and refreshViews then exits at its null check.
        refreshViews()
    }

    /**
     * Draws a uniform ordinal. Math.random() lies in [0, 1), so multiplying by the constant count
     * and truncating with toInt yields 0 up to count − 1. For example, 0.73 × 2 = 1.46 truncates
     * to 1.
     */
    private fun pickEnglishStyle(type: EncourageType): EncourageStyle? {
        val proxyResult = PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 9177)
        if (!proxyResult.isSupported) {
            return when (type) {
                EncourageType.EXCELLENT -> {
                    EnglishExcellentEncourage.fromOrdinal((Math.random() * EnglishExcellentEncourage.values().size).toInt())
                }
                EncourageType.COME_ON -> {
                    EnglishComeOnEncourage.fromOrdinal((Math.random() * EnglishComeOnEncourage.values().size).toInt())
                }
                EncourageType.ORAL_EXCELLENT -> {
                    EnglishOralExcellentEncourage.fromOrdinal((Math.random() * EnglishOralExcellentEncourage.values().size).toInt())
                }
                EncourageType.ORAL_COME_ON -> {
                    EnglishOralComeOnEncourage.fromOrdinal((Math.random() * EnglishOralComeOnEncourage.values().size).toInt())
                }
                EncourageType.ORAL_GOOD -> {
                    EnglishOralGoodEncourage.fromOrdinal((Math.random() * EnglishOralGoodEncourage.values().size).toInt())
                }
                else -> null
            }
        } else {
            return proxyResult.result as EncourageStyle?
        }
    }


    /**
     * Uses the same random-ordinal scheme as pickEnglishStyle, but goes through each Chinese
     * enum's pick, which indexes values() directly. The index never reaches the count because
     * Math.random() stays below 1.
     */
    private fun pickChineseStyle(type: EncourageType): EncourageStyle? {
        val proxyResult = PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 9180)
        if (!proxyResult.isSupported) {
            return when (type) {
                EncourageType.EXCELLENT -> {
                    ChineseExcellentEncourage.pick((Math.random() * ChineseExcellentEncourage.values().size).toInt())
                }
                EncourageType.COME_ON -> {
                    ChineseComeOnEncourage.pick((Math.random() * ChineseComeOnEncourage.values().size).toInt())
                }
                EncourageType.ORAL_EXCELLENT -> {
                    ChineseOralExcellentEncourage.pick((Math.random() * ChineseOralExcellentEncourage.values().size).toInt())
                }
                EncourageType.ORAL_COME_ON -> {
                    ChineseOralComeOnEncourage.pick((Math.random() * ChineseOralComeOnEncourage.values().size).toInt())
                }
                EncourageType.ORAL_GOOD -> {
                    ChineseOralGoodEncourage.pick((Math.random() * ChineseOralGoodEncourage.values().size).toInt())
                }
                else -> null
            }
        } else {
            return proxyResult.result as EncourageStyle?
        }
    }

    /**
     * Returns the sound asset path of the style chosen by the last show. It is null before any
     * show or after an unmatched type.
     */
    fun getAudioEffect(): String? {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9183)
        if (!proxyResult.isSupported) {
            return encourage?.audioEffect
        } else {
            return proxyResult.result as String?
        }
    }

    /**
     * Pushes the current style into the child views. Each id used here must exist in the inflated
     * layout, since a missing view makes the non-null casts fail. The Lottie view gets folder plus
     * data.json as its animation and folder plus images as its image folder.
     */
    private fun refreshViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9184).isSupported) {
            return
        }
        // Stops when there is no style. encourage is a mutable property, so Kotlin cannot
        // smart-cast it after this check, which is why the lines below use ?.let and !!.
        encourage ?: return
        (findCachedView(R.id.x5) as ImageView).setImageDrawable(encourage?.let { ContextCompat.getDrawable(context, it.id) })
        (findCachedView(R.id.vu) as ImageView).setImageDrawable(encourage?.let { ContextCompat.getDrawable(context, it.cornerRound) })
        (findCachedView(R.id.aai) as ShadowLayerView).setShadow(0f, 4.toPxF(context), 24.toPxF(context), 12.toPxF(context), 1, ContextCompat.getColor(context, encourage!!.shadowColor))
        // gradientColor must hold at least two color resources, and only the first two are read.
        // With RIGHT_LEFT the first color sits at the right edge and the second at the left. The
        // result becomes the background of the same image view that holds the badge drawable.
        encourage!!.gradientColor.let {
            val gradient = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(ContextCompat.getColor(context, it[0]), ContextCompat.getColor(context, it[1])))
            gradient.cornerRadius = 12.toPxF(context)
            (findCachedView(R.id.x5) as ImageView).background = gradient
        }
        (findCachedView(R.id.a02) as LottieAnimationView).setAnimation(encourage!!.thumbAssetsFolder + "data.json")
        (findCachedView(R.id.a02) as LottieAnimationView).setImageAssetsFolder(encourage!!.thumbAssetsFolder + "images")

        // Queued on the view's message queue so the badge's width is read after the new drawable
        // has gone through layout, not now, when it may still be stale or 0.
        post(object : Runnable {
            override fun run() {
                // Inside this Runnable, this refers to the Runnable object, while
                // changeQuickRedirect resolves to the view's companion field.
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9174).isSupported) {
                    return
                }
                // The shadow view's width is set equal to the badge image view's width.
                val imageViewWidth = (findCachedView(R.id.x5) as ImageView).width
                val layoutParams = (findCachedView(R.id.aai) as ShadowLayerView).layoutParams
                layoutParams.width = imageViewWidth
                (findCachedView(R.id.aai) as ShadowLayerView).layoutParams = layoutParams
            }
        })
    }

    /**
     * Plays the animation refreshViews last assigned to the Lottie view.
     */
    fun startAnimation() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9182).isSupported) {
            return (findCachedView(R.id.a02) as LottieAnimationView).playAnimation()
        } else {
            return
        }
    }

    /**
     * Cancels playback on that same Lottie view.
     */
    fun stopAnimation() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9175).isSupported) {
            return (findCachedView(R.id.a02) as LottieAnimationView).cancelAnimation()
        } else {
            return
        }
    }

    /**
     * INVISIBLE hides the shadow view but keeps its space in the layout, unlike GONE.
     */
    fun hideShadow() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9178).isSupported) {
            (findCachedView(R.id.aai) as ShadowLayerView).setVisibility(View.INVISIBLE)
        } else {
            return
        }
    }

    /**
     * Looks up a child once and then serves it from viewCache. A null result is stored too, but
     * the null check makes every later call for that id search again.
     */
    fun findCachedView(id: Int): View? {
        val proxyResult = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 9179)
        if (!proxyResult.isSupported) {
            if (viewCache == null) {
                viewCache = HashMap()
            }
            var view = viewCache!![id]
            if (view == null) {
                view = findViewById(id)
                viewCache!![id] = view
            }
            return view
        } else {
            return proxyResult.result as View?
        }
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field, and every proxy call in this view passes
         * it.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
