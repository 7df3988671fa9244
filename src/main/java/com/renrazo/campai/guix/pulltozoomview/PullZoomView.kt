package com.renrazo.campai.guix.pulltozoomview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

/**
 * A scrolling page with a header picture: pulling down while at the top stretches the header
 * and zooms its picture; letting go springs it back.
 */
class PullZoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr) {

    private var header: View? = null
    private var zoomView: View? = null
    private var content: View? = null
    private var headerHeight = 0
    private var startY = -1f

    /** The header container, the picture in it that zooms, and the content under it. */
    fun setupViews(header: View?, zoomView: View?, content: View?) {
        this.header = header
        this.zoomView = zoomView
        this.content = content
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val header = header ?: return super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (scrollY == 0) {
                    if (startY < 0) startY = ev.y
                    val pull = ((ev.y - startY) / 2).toInt()
                    if (pull > 0) {
                        if (headerHeight == 0) headerHeight = header.height
                        stretch(header, headerHeight + pull)
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startY = -1f
                if (headerHeight > 0) stretch(header, headerHeight)
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun stretch(header: View, height: Int) {
        val params = header.layoutParams ?: return
        params.height = height
        header.layoutParams = params
        val scale = if (headerHeight > 0) height.toFloat() / headerHeight else 1f
        zoomView?.scaleX = scale
        zoomView?.scaleY = scale
    }
}
