/*
 * Layout that inflates its content and, during construction, points a Lottie view at a bundled
 * animation and its image folder. playCutToAnimation then plays that animation. Because the setup
 * runs in init after inflation, the animation is already loaded before any caller can play it.
 */
package com.bytedance.eai.ui.layer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.campai.R
import java.util.HashMap

class LessonFinishCutToLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {


    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.gu, this, true)
        setupLottie()
    }


    /**
     * Must run after inflation, since the Lottie view comes from the inflated layout; the images
     * folder lets the animation data resolve its bitmap assets.
     */
    private fun setupLottie() {
        (findCachedView(R.id.p5) as LottieAnimationView).setAnimation("lottie/cutto/data.json")
        (findCachedView(R.id.p5) as LottieAnimationView).apply { setImageAssetsFolder("lottie/cutto/images") }
    }

    fun playCutToAnimation() {
        (findCachedView(R.id.p5) as LottieAnimationView).playAnimation()
    }

    /**
     * Returns null for an id absent from the layout; callers here cast to non-null types, so each
     * id must exist.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var v = viewCache!!.get(viewId)
        if (v == null) {
            v = this.findViewById(viewId)
            viewCache!!.put(viewId, v)
        }

        return v
    }

    fun reset() {
    }

    companion object
}
