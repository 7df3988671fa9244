/*
 * Plays a short timed explanation over an exercise. showExplain loads an image into the uq view
 * and fades it in, and brings the hh view in by fading it up and shrinking it to size. It then
 * uses one main-thread Handler to post the two listener steps and the fade-out. Every alpha change
 * is applied directly from ValueAnimator frame updates. The handler is shared by all posted
 * callbacks, so onDetachedFromWindow can drop every pending one at once.
 */
package com.bytedance.eai.course.video.feedback

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ExerciseExplainLayerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the latest image fade animator; each animateImageAlpha call replaces the
     * reference.
     */
    private var alphaAnimator: ValueAnimator? = null
    /**
     * Created on the main looper by the first showExplain call and reused afterwards, so every
     * delayed step runs on the UI thread through one queue.
     */
    private var handler: Handler? = null

    // When set, the background image stays fully opaque during the alpha animation
    var isFullyShown = false

    init {
        LayoutInflater.from(context).inflate(R.layout.gm, this, true)
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7993).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Drops every pending callback, so if the view detaches before 1700 ms the listener never
        // gets the steps not yet run. It is a no-op when showExplain never ran.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * imgUrl goes straight to the image loader, null included. A second call before 1700 ms adds a
     * new set of callbacks next to the old ones, because nothing pending is removed here.
     */
    fun showExplain(imgUrl: String?, listener: ExplainStepListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(imgUrl, listener), this, changeQuickRedirect, false, 7991).isSupported) {
            return
        }
        handler = handler ?: Handler(Looper.getMainLooper())
        ImageLoaderUtils.loadImage(findViewById<EZImageView>(R.id.uq), imgUrl)
        animateImageAlpha(true)
        animateCenterIn()
        // Step one after 500 ms, fade out at 1200 ms, step two after 1700 ms
        handler?.postDelayed(ShowFirstStepRunnable(listener), 500);


        // At 1200 ms the image starts its 500 ms fade-out, which ends at 1700 ms just as step two
        // fires. The hh view reaches zero alpha by 1300 ms.
        handler?.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7984).isSupported) {
                    return
                }
                animateImageAlpha(false)
                fadeOutCenterView()
            }
        }, 1200)

        handler?.postDelayed(ShowSecondStepRunnable(listener), 1700)
    }

    /**
     * Runs 0 to 1 when isAlphaIn is true and 1 to 0 otherwise, over 500 ms with the default
     * interpolator.
     */
    fun animateImageAlpha(isAlphaIn: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(isAlphaIn), this, changeQuickRedirect, false, 7988).isSupported) {
            return
        }
        alphaAnimator = ValueAnimator.ofFloat(if (isAlphaIn) 0f else 1f, if (isAlphaIn) 1f else 0f)
        alphaAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 7979).isSupported) {
                    return
                }
                // The flag is read on each frame, so setting it mid-animation pins the image at 1
                // from the next frame on, even during a fade-out.
                if (isFullyShown) {
                    findViewById<EZImageView>(R.id.uq).alpha = 1f
                } else {
                    findViewById<EZImageView>(R.id.uq).alpha = animation?.animatedValue as Float
                }
            }
        })
        alphaAnimator?.duration = 500
        alphaAnimator?.start()
    }


    /**
     * Two 400 ms animators start together with different curves. One takes hh alpha from 0 to 1;
     * the other takes its scale from 1.2 to 1 on both axes, so it starts 20% larger. This local
     * alphaAnimator leaves the field untouched.
     */
    private fun animateCenterIn() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7989).isSupported) {
            return
        }
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
        alphaAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 7981).isSupported) {
                    return
                }
                findViewById<ImageView>(R.id.hh).alpha = animation.animatedValue as Float
            }
        })
        alphaAnimator.duration = 400
        alphaAnimator.setInterpolator(BezierInterpolator.easeOutSmooth);
        alphaAnimator.start()

        val scaleAnimator = ValueAnimator.ofFloat(1.2f, 1f)
        scaleAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 7982).isSupported) {
                    return
                }
                findViewById<ImageView>(R.id.hh).scaleX = animation.animatedValue as Float
                findViewById<ImageView>(R.id.hh).scaleY = animation.animatedValue as Float
            }
        })
        scaleAnimator.duration = 400
        scaleAnimator.setInterpolator(BezierInterpolator.easeInOutSharp);
        scaleAnimator.start()
    }


    /**
     * The 100 ms fade from 1 to 0 leaves hh invisible until the next animateCenterIn.
     */
    fun fadeOutCenterView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7986).isSupported) {
            return
        }
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        alphaAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 7980).isSupported) {
                    return
                }
                findViewById<ImageView>(R.id.hh).alpha = animation.animatedValue as Float
            }
        })
        alphaAnimator.duration = 100
        alphaAnimator.start()
    }

    /**
     * A nested, not inner, class that holds only the listener, so the posted callback keeps no
     * reference to the layout. A null listener makes it a no-op.
     */
    private class ShowFirstStepRunnable(private val listener: ExplainStepListener?) : Runnable {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7983).isSupported) {
                return
            }
            listener?.onStepOne()
        }
    }


    /**
     * Posted for 1700 ms on the same handler; it also does nothing when the listener is null.
     */
    private class ShowSecondStepRunnable(private val listener: ExplainStepListener?) : Runnable {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7985).isSupported) {
                return
            }
            listener?.onStepTwo()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
