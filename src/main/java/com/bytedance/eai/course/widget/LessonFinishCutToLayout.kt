/*
 * Inflates its layout and starts a Lottie animation from the app's assets during construction, so
 * the animation plays each time this view is created.
 */
package com.bytedance.eai.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.campai.R

/**
 * 课程完成界面
 */
class LessonFinishCutToLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {}

    init {
        LayoutInflater.from(context).inflate(R.layout.ei, this, true)
        // This runs after the inflate because playCutToAnimation looks up the LottieAnimationView
        // among the inflated children.
        playCutToAnimation()
    }


    fun playCutToAnimation() {
        findViewById<LottieAnimationView>(R.id.m0).setAnimation("lottie/cutto/data.json")
        findViewById<LottieAnimationView>(R.id.m0)
            .setImageAssetsFolder("lottie/cutto/images")
        findViewById<LottieAnimationView>(R.id.m0).playAnimation()
    }
}
