/*
 * Shows a player's head image that animates in one of several result layouts. setResult must run
 * first: it loads the round head image, stores the mode in resultMode and sets which views are
 * visible and how they are sized. applyProgress and scaleResultView are then called repeatedly
 * with a progress fraction. On each call they read resultMode and rewrite the layout params of the
 * head, background, banner and adr views. Every lookup goes through getView's cache. Each public
 * method first asks PatchProxy and returns early when a loaded hot patch handles the call.
 */
package com.renrazo.campai.game.arena.result.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class ArenaAnimationHeadView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // The layout is attached to this FrameLayout, so getView's findViewById on this view can
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.b6, this, true)
    }

    /**
     * Starts as NORMAL, so applyProgress and scaleResultView change nothing until setResult picks
     * a mode they handle.
     */
    private var resultMode: ResultMode = ResultMode.NORMAL

    fun setResult(path: String, mode: ResultMode) {
        // When a Robust patch claims this method, the patched code runs instead and the body below
        // is skipped.
        if (PatchProxy.proxy(arrayOf(path, mode), this, changeQuickRedirect, false, 16745).isSupported) return
        resultMode = mode
        // All four corners of the t4 image get the same radius of 20.
        ImageLoaderUtils.loadRoundImageLTRB(getView(R.id.t4) as EZImageView, path, 20f, 20f, 20f, 20f)
        when (mode) {
            // Shows bm0, adr and the ads Lottie view and starts the animation. Views made visible
            // here are never hidden by a later setResult with another mode.
            ResultMode.WIN -> {
                (getView(R.id.bm0) as ImageView).visibility = View.VISIBLE
                (getView(R.id.adr) as ImageView).visibility = View.VISIBLE
                (getView(R.id.ads) as LottieAnimationView).visibility = View.VISIBLE
                (getView(R.id.ads) as LottieAnimationView).playAnimation()
                (getView(R.id.adr) as ImageView).setImageResource(R.drawable.ny)
            }

            // Only bm0 is shown, with the nx drawable. The head and background keep their layout
            // sizes until applyLoseAnimation resizes them.
            ResultMode.LOSE -> {
                (getView(R.id.bm0) as ImageView).visibility = View.VISIBLE
                (getView(R.id.bm0) as ImageView).setImageResource(R.drawable.nx)
            }
            // Gives a fixed layout: ql is 120dp wide, and t4 and st are 72dp squares. st sits 3dp
            // below the head, which is the same offset the animated modes keep.
            ResultMode.OTHER_WIN -> {
                (getView(R.id.adr) as ImageView).visibility = View.VISIBLE
                val containerLp = (getView(R.id.ql) as FrameLayout).layoutParams
                containerLp.width = DimenUtils.dpToPx(120)
                containerLp.height = FrameLayout.LayoutParams.WRAP_CONTENT
                (getView(R.id.ql) as FrameLayout).layoutParams = containerLp
                // One margin is shared so the st top margin (22dp + 3dp = 25dp) follows the head's
                // 22dp.
                val margin = DimenUtils.dpToPx(22)
                val headLp = (getView(R.id.t4) as EZImageView).layoutParams as FrameLayout.LayoutParams
                headLp.topMargin = margin
                headLp.width = DimenUtils.dpToPx(72)
                headLp.height = DimenUtils.dpToPx(72)
                (getView(R.id.t4) as EZImageView).layoutParams = headLp
                (getView(R.id.t4) as EZImageView).setPadding(DimenUtils.dpToPx(5), DimenUtils.dpToPx(5), DimenUtils.dpToPx(5), DimenUtils.dpToPx(5))
                val backgroundLp = (getView(R.id.st) as ImageView).layoutParams as FrameLayout.LayoutParams
                backgroundLp.topMargin = margin + DimenUtils.dpToPx(3)
                backgroundLp.width = DimenUtils.dpToPx(72)
                backgroundLp.height = DimenUtils.dpToPx(72)
                (getView(R.id.st) as ImageView).layoutParams = backgroundLp
            }
            // Same 72dp sizing and padding as OTHER_WIN, but margins are left as laid out and adr
            // stays hidden. applyProgress has no case for this mode, so it stays static.
            ResultMode.OTHER_LOSE -> {
                val headLp = (getView(R.id.t4) as EZImageView).layoutParams as FrameLayout.LayoutParams
                headLp.width = DimenUtils.dpToPx(72)
                headLp.height = DimenUtils.dpToPx(72)
                (getView(R.id.t4) as EZImageView).layoutParams = headLp
                (getView(R.id.t4) as EZImageView).setPadding(DimenUtils.dpToPx(5), DimenUtils.dpToPx(5), DimenUtils.dpToPx(5), DimenUtils.dpToPx(5))
                val backgroundLp = (getView(R.id.st) as ImageView).layoutParams as FrameLayout.LayoutParams
                backgroundLp.width = DimenUtils.dpToPx(72)
                backgroundLp.height = DimenUtils.dpToPx(72)
                (getView(R.id.st) as ImageView).layoutParams = backgroundLp
            }
            else -> {
            }
        }
    }

    fun applyProgress(progress: Float) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 16741).isSupported) return
        // OTHER_LOSE, NORMAL and any other mode fall through and change nothing.
        when (resultMode) {
            ResultMode.WIN -> applyWinAnimation(progress)
            ResultMode.LOSE -> applyLoseAnimation(progress)
            ResultMode.OTHER_WIN -> applyOtherWinAnimation(progress)
            else -> {
            }
        }
    }

    fun scaleResultView(progress: Float) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 16743).isSupported) return
        when (resultMode) {
            // Only the two modes that show bm0 scale it.
            ResultMode.WIN, ResultMode.LOSE -> {
                val params = (getView(R.id.bm0) as ImageView).layoutParams as FrameLayout.LayoutParams
                // Grows linearly from 0 up to 234x60dp at progress 1. For example, progress 0.5
                // gives 117x30dp, truncated to whole pixels.
                params.width = progress.times(DimenUtils.dpToPxFloat(234)).toInt()
                params.height = progress.times(DimenUtils.dpToPxFloat(60)).toInt()
                (getView(R.id.bm0) as ImageView).layoutParams = params
            }
            else -> {
            }
        }
    }

    private fun applyWinAnimation(progress: Float) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 16740).isSupported) return
        // Head and background move down by up to 71dp and grow from 80dp to 112dp. At progress 0.5
        // the top margin is 35.5dp and the side is 96dp.
        val topMarginPx = DimenUtils.dpToPxFloat(71) * progress
        val widthPx = DimenUtils.dpToPxFloat(80) + DimenUtils.dpToPxFloat(32) * progress
        val backgroundLp = (getView(R.id.st) as ImageView).layoutParams as FrameLayout.LayoutParams
        // The background stays 3dp lower than the head at every step, so it keeps the offset set
        // up for the other modes.
        backgroundLp.topMargin = (DimenUtils.dpToPxFloat(3) + topMarginPx).toInt()
        backgroundLp.width = widthPx.toInt()
        backgroundLp.height = widthPx.toInt()
        (getView(R.id.st) as ImageView).layoutParams = backgroundLp

        val headLp = (getView(R.id.t4) as EZImageView).layoutParams as FrameLayout.LayoutParams
        headLp.topMargin = topMarginPx.toInt()
        headLp.width = widthPx.toInt()
        headLp.height = widthPx.toInt()
        (getView(R.id.t4) as EZImageView).layoutParams = headLp

        val crownLp = (getView(R.id.adr) as ImageView).layoutParams as FrameLayout.LayoutParams
        // adr grows from 0 to 60dp while its right margin stays fixed at 47dp.
        crownLp.width = (progress.times(DimenUtils.dpToPxFloat(60))).toInt()
        crownLp.height = (progress.times(DimenUtils.dpToPxFloat(60))).toInt()
        crownLp.rightMargin = DimenUtils.dpToPx(47)
        // Int plus Float gives a Float, so the margin runs from 22dp to 42dp and is truncated when
        // converted back to Int.
        crownLp.topMargin = (DimenUtils.dpToPx(22) + progress.times(DimenUtils.dpToPx(20))).toInt()
        (getView(R.id.adr) as ImageView).layoutParams = crownLp
    }

    private fun applyLoseAnimation(progress: Float) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 16744).isSupported) return
        (getView(R.id.bm0) as ImageView).visibility = View.VISIBLE
        // Like the win path, but the drop goes up to 66dp and growth up to 30dp. At progress 1 the
        // head is 110dp square with a 66dp top margin, and the background sits at 69dp.
        val topMarginPx = DimenUtils.dpToPxFloat(66) * progress
        val widthPx = DimenUtils.dpToPxFloat(80) + progress * DimenUtils.dpToPxFloat(30)
        val backgroundLp = (getView(R.id.st) as ImageView).layoutParams as FrameLayout.LayoutParams
        backgroundLp.topMargin = (DimenUtils.dpToPxFloat(3) + topMarginPx).toInt()
        backgroundLp.width = widthPx.toInt()
        backgroundLp.height = widthPx.toInt()
        (getView(R.id.st) as ImageView).layoutParams = backgroundLp

        val headLp = (getView(R.id.t4) as EZImageView).layoutParams as FrameLayout.LayoutParams
        headLp.topMargin = topMarginPx.toInt()
        headLp.width = widthPx.toInt()
        headLp.height = widthPx.toInt()
        (getView(R.id.t4) as EZImageView).layoutParams = headLp
    }

    private fun applyOtherWinAnimation(progress: Float) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 16747).isSupported) return
        val crownLp = (getView(R.id.adr) as ImageView).layoutParams as FrameLayout.LayoutParams
        // adr grows from 0 to 50dp while its top margin shrinks from 22dp to 0. At progress 0.5 it
        // is 25dp square with an 11dp margin.
        crownLp.width = (progress.times(DimenUtils.dpToPxFloat(50))).toInt()
        crownLp.height = (progress.times(DimenUtils.dpToPxFloat(50))).toInt()
        crownLp.rightMargin = DimenUtils.dpToPx(35)
        crownLp.topMargin = (DimenUtils.dpToPx(22) - DimenUtils.dpToPx(22) * progress).toInt()
        (getView(R.id.adr) as ImageView).layoutParams = crownLp
    }

    /**
     * Created on first lookup. It maps view ids to the views found under this layout.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Cached findViewById lookup
    fun getView(id: Int): View? {
        val patchProxySupport = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 16746)
        if (patchProxySupport.isSupported) {
            // A patched result is cast to a non-null View.
            return patchProxySupport.result as View
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A stored null, meaning the id was not found, is looked up again on every call. Callers
        // cast with as, so a missing id throws at the cast.
        if (view == null) {
            view = this.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
        /**
         * Robust hook passed to every PatchProxy.proxy call in this class. While it stays null,
         * the methods run their own bodies.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
