/*
 * Shows a spinner from layout fp that turns only while this view is visible. The constructor
 * inflates the layout, finds the view with id zp and builds one endless linear rotation about its
 * centre, one turn per second. onVisibilityChanged starts or clears that animation, and detaching
 * from the window clears it.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class WindmillsLoadingView : FrameLayout {
    private var spinAnimation: Animation? = null
    private var spinnerView: View? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.fp, this, true)

        spinnerView = findViewById(R.id.zp)
        // The sweep ends at 359, so the last frame of a cycle and the restart frame differ by one
        // degree instead of showing the same angle twice.
        spinAnimation = RotateAnimation(0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            // Linear keeps the speed even; the default interpolator of an Animation would ease in
            // and out on every turn.
            interpolator = LinearInterpolator()
        }
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12310).isSupported) {
            return
        }

        super.onDetachedFromWindow()
        // Clearing stops the endless rotation once the view leaves the window.
        spinnerView?.clearAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(changedView, visibility), this, changeQuickRedirect, false, 12309).isSupported) {
            return
        }

        super.onVisibilityChanged(changedView, visibility)
        // Also fires for ancestor visibility changes; the null check covers calls made before
        // spinnerView has been assigned.
        spinnerView?.let {
            if (visibility == View.VISIBLE) {
                // Each time the view becomes visible, the same animation instance restarts from 0
                // degrees.
                it.startAnimation(spinAnimation)
            } else {
                it.clearAnimation()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
