/*
 * Plays an encouragement animation chosen by an oral result tag. For each of three tags,
 * updateEncourage picks a Lottie animation file, its image folder and a width passed through toPx,
 * fires the matching EncourageFeedback call, and then starts the animation. The layout is inflated
 * in init, and child lookups go through a lazily built view cache keyed by view id.
 */
package com.bytedance.eai.course.widget.oral

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.course.feedback.EncourageFeedback
import com.bytedance.eai.xspace.oral.OralResultTag
import com.renrazo.campai.R

/**
 * 鼓励动画
 */
class CourseEncourageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first lookup; maps a view id to its child view.
     */
    private var viewCache: HashMap<Int, View>? = null

    fun updateEncourage(tag: OralResultTag?) {
        // The animation view's layout params are cast to FrameLayout.LayoutParams, so that view
        // must sit inside a FrameLayout in the inflated layout. The width is written into this
        // existing params object.
        val params = findViewCached<LottieAnimationView>(R.id.ke).layoutParams as FrameLayout.LayoutParams
        // The widths differ per tag: 230 for Excellent, 185 for Good and 222 for TryAgain, each
        // converted by toPx. A null or any other tag changes no asset, width or feedback.
        when (tag) {
            OralResultTag.Excellent -> {
                findViewCached<LottieAnimationView>(R.id.ke).setAnimation("lottie/excellent/data.json")
                findViewCached<LottieAnimationView>(R.id.ke).imageAssetsFolder = "lottie/excellent/images"
                params.width = 230.toPx(context)
                EncourageFeedback.onExcellent(context)
            }
            OralResultTag.Good -> {
                findViewCached<LottieAnimationView>(R.id.ke).setAnimation("lottie/good/good_thumb.json")
                findViewCached<LottieAnimationView>(R.id.ke).imageAssetsFolder = "lottie/good/images"
                params.width = 185.toPx(context)
                EncourageFeedback.onGood(context)
            }
            OralResultTag.TryAgain -> {
                findViewCached<LottieAnimationView>(R.id.ke).setAnimation("lottie/come/come_on_flag.json")
                findViewCached<LottieAnimationView>(R.id.ke).imageAssetsFolder = "lottie/come/images"
                params.width = 222.toPx(context)
                EncourageFeedback.onTryAgain(context)
            }
            else -> {
            }
        }
        // Runs for every tag, null included, so an unmatched tag replays whatever animation was
        // set before.
        findViewCached<LottieAnimationView>(R.id.ke).playAnimation()
    }

    /**
     * Returns the stored child for viewId and calls findViewById only on a miss; a null result is
     * searched again on later calls. The cast to T is unchecked.
     */
    fun <T : View> findViewCached(viewId: Int): T {
        if (viewCache == null) viewCache = HashMap()
        val cache = viewCache!!
        if (cache[viewId] == null) {
            cache[viewId] = findViewById(viewId)
        }
        @Suppress("UNCHECKED_CAST")
        return cache[viewId] as T
    }

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.ch, this, true)
    }
}
