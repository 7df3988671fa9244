/*
 * Draws a background split into top, center and bottom panes and moves the boundary between them
 * by a progress value. setBgStatus must run first: it stores the resting offset, makes all three
 * panes visible and lays them out at progress 0. Later setProgress calls resize the top and bottom
 * panes and move the center pane's top margin, all measured from that offset. Child views are
 * looked up once and then reused by id.
 */
package com.renrazo.campai.game.arena.result.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.renrazo.campai.R
import com.renrazo.doraemon.utility.DimenUtils

class ArenaResultBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Height of the top pane at progress 0, taken from setBgStatus; it stays 0 until that call.
     */
    private var bgOffset = 0  // 背景偏移量
    private var viewCache: HashMap<Int, View>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.b5, this, true)
    }

    fun setBgStatus(topHeight: Int) {
        bgOffset =
            topHeight - DimenUtils.px(20)
        getCachedView(R.id.bgTop).visibility = VISIBLE
        getCachedView(R.id.bgCenter).visibility = VISIBLE
        getCachedView(R.id.bgBottom).visibility = VISIBLE
        // Lays the panes out at the resting position so every later progress value starts from
        // bgOffset.
        setProgress(0f)
    }


    /**
     * 设置背景进度
     * @param progress 进度值，为 1f 时替换底部背景，为 -1f 时替换顶部背景
     */
    fun setProgress(progress: Float) {
        // Only exactly 1f or -1f swaps a drawable, and no later call puts the earlier one back.
        if (progress == 1f) {
            getCachedView(R.id.bgBottom).background = ContextCompat.getDrawable(
                context, R.drawable.bb
            )
        } else if (progress == -1f) {
            getCachedView(R.id.bgTop).background = ContextCompat.getDrawable(
                context, R.drawable.bc
            )
        }
        // Linear in progress: 0 gives bgOffset, 1 gives minus DimenUtils.px(110), -1 gives
        // bgOffset - (bgOffset - height), which is the full view height, and 0.5 lands halfway
        // between bgOffset and the 1f value.
        val rawTopHeight = if (progress >= 0) {
            bgOffset - (bgOffset +  DimenUtils.px(110)) *  progress
        } else {
            bgOffset + (bgOffset- this.height) * progress
        }
        // toInt truncates toward zero, so fractional heights are dropped.
        val topHeight = rawTopHeight.toInt()
        getCachedView(R.id.bgTop).apply {
            val params = layoutParams as FrameLayout.LayoutParams
            params.height = topHeight
            layoutParams = params
        }
        getCachedView(R.id.bgCenter).apply {
            val params = layoutParams as FrameLayout.LayoutParams
            params.topMargin = topHeight
            layoutParams = params
        }

        getCachedView(R.id.bgBottom).apply {
            val params = layoutParams as FrameLayout.LayoutParams
            // The bottom pane takes what is left under the top pane and a DimenUtils.px(110) band,
            // using the view's current laid-out height.
            params.height = this@ArenaResultBgView.height -topHeight -DimenUtils.px(110)
            layoutParams = params
        }

    }


    /**
     * Creates the map on first use and calls findViewById only once per id; later calls return the
     * stored view.
     */
    private fun getCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(id) {
            this.findViewById(id)
        }
    }

}
