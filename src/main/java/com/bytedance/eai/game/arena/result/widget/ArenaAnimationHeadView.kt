/*
 * Shows a round image loaded from a path, together with result decorations, and resizes them as a
 * progress value is fed in. showResult must come first. It stores the mode, sets which of d_, ana
 * and the Lottie view anb are visible and which drawables they use, and fixes sizes and padding
 * for the OTHER_ modes. applyProgress and updateResultSize then read that stored mode and rewrite
 * layout params of w6, ana and d_ on each call, with sizes in toPx/toPxF units that change
 * linearly with progress. In NORMAL or any other unmatched mode, both methods do nothing.
 */
package com.bytedance.eai.game.arena.result.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.game.arena.widget.RoundImageLoader
import com.bytedance.eai.imageloader.EZImageView
import com.renrazo.campai.R

class ArenaAnimationHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        LayoutInflater.from(context).inflate(R.layout.b9, this, true)
    }

    /**
     * Until showResult runs this stays NORMAL, which both progress methods ignore.
     */
    private var resultMode = ResultMode.NORMAL

    fun showResult(path:String,mode:ResultMode) {


        resultMode = mode
        // The same four corner values of 20f are passed for every mode.
        RoundImageLoader.loadRoundImage(
            findViewById<EZImageView>(R.id.w6),
            path, 20f, 20f, 20f, 20f
        )
        when(mode){
            ResultMode.WIN->{
                findViewById<ImageView>(R.id.d_).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ana).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.anb).visibility = View.VISIBLE
                // The Lottie view anb is made visible and played only for WIN.
                findViewById<LottieAnimationView>(R.id.anb).playAnimation()
                findViewById<ImageView>(R.id.ana).setImageResource(R.drawable.sf)

            }
            // Only d_ is shown, with the se drawable; w6 is resized later by animateLoseHeader.
            ResultMode.LOSE->{
                findViewById<ImageView>(R.id.d_).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.d_).setImageResource(R.drawable.se)

            }
            ResultMode.OTHER_WIN->{
                findViewById<ImageView>(R.id.ana).visibility = View.VISIBLE
                val animateContainer =  findViewById<FrameLayout>(R.id.sm)
                // Inside this FrameLayout subclass, LayoutParams means FrameLayout.LayoutParams,
                // so each such cast needs the view's parent to be a FrameLayout.
                val animateContainerParams = animateContainer.layoutParams as LayoutParams
                animateContainerParams.topMargin = 13.toPx()
                animateContainerParams.width = 120.toPx()
                animateContainerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                animateContainer.layoutParams = animateContainerParams

                // w6 gets a fixed size of 72 here because, for OTHER_WIN, applyProgress animates
                // only ana.
                val otherHeader = findViewById<EZImageView>(R.id.w6)
                val otherHeaderParams = otherHeader.layoutParams as LayoutParams
                otherHeaderParams.topMargin = 22.toPx()
                otherHeaderParams.width = 72.toPx()
                otherHeaderParams.height = 72.toPx()
                otherHeader.layoutParams = otherHeaderParams
                otherHeader.setPadding(6.toPx(),6.toPx(),6.toPx(),6.toPx())
            }
            // Same fixed size and padding as OTHER_WIN, but the layout's top margin is kept, and
            // no progress method touches this mode afterwards.
            ResultMode.OTHER_LOSE->{
                val otherHeader = findViewById<EZImageView>(R.id.w6)
                val otherHeaderParams = otherHeader.layoutParams as LayoutParams
                otherHeaderParams.width = 72.toPx()
                otherHeaderParams.height = 72.toPx()
                otherHeader.layoutParams = otherHeaderParams
                otherHeader.setPadding(6.toPx(),6.toPx(),6.toPx(),6.toPx())
            }
            else->{

            }
        }

    }

    /**
     * 根据结果模式更新头像和皇冠的大小与位置
     */
    fun applyProgress(animProgress: Float) {
        when(resultMode){
            ResultMode.WIN -> {
                animateWinHeader(animProgress)
            }
            ResultMode.LOSE -> {
                animateLoseHeader(animProgress)
            }
            ResultMode.OTHER_WIN -> {
                animateOtherWinCrown(animProgress)
            }
            ResultMode.OTHER_LOSE->{

            }
            else->{

            }
        }

    }

    fun updateResultSize(animProgress: Float) {
        when(resultMode){
            ResultMode.WIN ,ResultMode.LOSE-> {
                val anim3 = findViewById<ImageView>(R.id.d_)
                val anim3Param = anim3.layoutParams as LayoutParams
                // d_ grows from 0 to 234 by 60; at progress 0.5 it is 117 by 30.
                anim3Param.width = (234.toPxF() * animProgress).toInt()
                anim3Param.height = (60.toPxF() * animProgress).toInt()
                anim3.layoutParams = anim3Param
            }
            else->{

            }
        }

    }


    /**
     * 胜利动画
     */
    private fun animateWinHeader(animProgress: Float) {
        // The top margin goes from 0 to 71 and the size from 80 to 112. At progress 0.5 that is 35
        // (35.5 truncated) and 96.
        val mTopPX = (71.toPxF() * animProgress).toInt()
        val mSize =
            (80.toPxF() + 32.toPxF() * animProgress).toInt()

        val anim = findViewById<EZImageView>(R.id.w6)
        val animParam = anim.layoutParams as LayoutParams
        animParam.topMargin = mTopPX
        animParam.width = mSize
        // Height copies width, so w6 stays square.
        animParam.height = animParam.width
        anim.layoutParams = animParam

        val anim2 = findViewById<ImageView>(R.id.ana)
        val anim2Param = anim2.layoutParams as LayoutParams
        anim2Param.width = (60.toPxF() * animProgress).toInt()
        anim2Param.height = (60.toPxF() * animProgress).toInt()
        anim2Param.rightMargin = 47.toPx()
        // Int times Float gives a Float, so ana's top margin moves from 22 to 42 before
        // truncation. Its size grows from 0 to 60 with a fixed right margin of 47.
        anim2Param.topMargin  = (22.toPx() + 20.toPx() * animProgress).toInt()
        anim2.layoutParams = anim2Param



    }

    /**
     * 失败动画
     */
    private fun animateLoseHeader(animProgress: Float) {
        // d_ is forced visible on every call, not only in showResult.
        findViewById<ImageView>(R.id.d_).visibility = VISIBLE
        // The top margin goes from 0 to 66 and the size from 80 to 110, a smaller growth than in
        // the WIN case.
        val mTopPX = (66.toPxF() * animProgress).toInt()
        val mSize =
            (80.toPxF() + (30.toPxF() * animProgress)).toInt()

        val anim = findViewById<EZImageView>(R.id.w6)
        val animParam = anim.layoutParams as LayoutParams
        animParam.topMargin = mTopPX
        animParam.width = mSize
        // Height copies width, so w6 stays square here too.
        animParam.height = animParam.width
        anim.layoutParams = animParam

    }

    /**
     * 其他人胜利动画
     *
     */

    private fun animateOtherWinCrown(animProgress: Float) {
        val anim2 = findViewById<ImageView>(R.id.ana)
        val anim2Param = anim2.layoutParams as LayoutParams
        anim2Param.width = (50.toPxF() * animProgress).toInt()
        anim2Param.height = (50.toPxF() * animProgress).toInt()
        anim2Param.rightMargin = 35.toPx()
        // ana grows from 0 to 50 while its top margin falls from 22 to 0, so it rises as it grows.
        anim2Param.topMargin  = (22.toPx() - 22.toPx() * animProgress).toInt()
        anim2.layoutParams = anim2Param

    }


}
