/*
 * Hosts a caller-supplied view inside a container inflated from view_book_flip_container and plays
 * a one-way flip that opens it. setContentView must run first: it builds the container, makes it
 * the only child and clears the id-to-view cache that findCachedView fills lazily, so later
 * lookups hit the new tree. flipOpen then rotates ckd_book_container from 0 to -90 degrees. The
 * rotation shows the background and content container when it starts and the left content image
 * when it ends. Top and bottom padding are recomputed on each window focus change from the screen
 * height and this view's own aspect ratio.
 */
package com.renrazo.campai.guix.studentidcard

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.doraemon.utility.DimenUtils

class BookFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // key为view的id，value是即将缓存的View
    private var cachedViews: HashMap<Int, View?>? = null

    /**
     * Children are not clipped to this view's bounds or padding, so the container can draw past
     * them while it rotates.
     */
    init {
        this.clipChildren = false
        this.clipToPadding = false
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // Each method here starts with a PatchProxy check, with its own number. When isSupported
        // is true, the redirect in changeQuickRedirect took the call and the body is skipped. The
        // Boolean is passed as a byte, 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any?>((if (hasWindowFocus) 1 else 0).toByte()),this,changeQuickRedirect,false,17449).isSupported){
             return
        }
        super.onWindowFocusChanged(hasWindowFocus)
        // Screen height divided by the value DimenUtils.dpToPxFloat returns for 812; when the two
        // are equal, proportion is 1 and the base values below pass through unscaled.
        val proportion = resources.displayMetrics.heightPixels / DimenUtils.dpToPxFloat(812)
        val topPadding: Int

        // The ratio uses this view's height and width, not the screen's. A 1080x2200 view (about
        // 2.04) gets 70 and 30; a 1080x1920 view (about 1.78) gets 50 and 15. With width 0 the
        // float division gives Infinity, which picks 70, or NaN if height is also 0, which fails
        // the test and picks 50.
        topPadding = if (height * 1.0f / width >= 2) {
            70
        } else {
            50
        }

        val bottomPadding = if (height * 1.0f / width >= 2) {
            30
        } else {
            15
        }

        // Each base value is multiplied by proportion before DimenUtils.dpToPx. With proportion 1
        // and a tall view this is dpToPx(70f) on top and dpToPx(30f) at the bottom, while left and
        // right stay 0.
        setPadding(0, DimenUtils.dpToPx(topPadding * proportion), 0, DimenUtils.dpToPx(bottomPadding * proportion))
    }

    fun setContentView(content: View?) {
        if (PatchProxy.proxy(arrayOf(content),this,changeQuickRedirect,false,17448).isSupported){
            return
        }
        // Inflated with no parent, so the root's own layout params are dropped and replaced by the
        // MATCH_PARENT params given to addView below.
        val contentView = View.inflate(context, R.layout.view_book_flip_container, null)
        val recyclerParent = contentView.findViewById<FrameLayout>(R.id.contentContainer)
        // The content fills contentContainer, the same id the flip later makes visible.
        recyclerParent.addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Old children are removed and the cache is cleared before the new container is added, so
        // no cached entry still points at a view from the previous container.
        removeAllViews()
        cachedViews?.clear()
        addView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun flipOpen() {
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,17450).isSupported){
            return
        }
        startFlip(0f, -90f)
    }

    private fun startFlip(fromDeg: Float, toDeg: Float) {
      if (PatchProxy.proxy(arrayOf(fromDeg, toDeg),this,changeQuickRedirect,false,17446).isSupported){
          return
      }

        // These are the values passed to Rotate3dAnimation as centerX and centerY:
        // DimenUtils.dpToPxFloat(13) from the left, and half of this view's height. Height is read
        // now, so a flip before layout passes 0.
        val centerX = DimenUtils.dpToPxFloat(13).toFloat()
        val centerY = (height / 2f)
        // The cast requires context to be a ContextThemeWrapper (an Activity is one); any other
        // Context throws ClassCastException here.
        val rotation3DAnimation = Rotate3dAnimation(context as ContextThemeWrapper, fromDeg, toDeg, centerX, centerY,
            DimenUtils.dpToPxFloat(0).toFloat(), false)
        rotation3DAnimation.duration = 300
        // fillAfter keeps the -90 degree end state after the 300 ms run instead of snapping back.
        // AccelerateInterpolator(1.5f) starts slowly and speeds up more sharply than the default
        // factor of 1.
        rotation3DAnimation.fillAfter = true
        rotation3DAnimation.interpolator = AccelerateInterpolator(1.5f)

        rotation3DAnimation.setAnimationListener(object : Animation.AnimationListener{
            // Redirect field for the PatchProxy checks inside this listener object, separate from
            // the companion's field.
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onAnimationRepeat(animation: Animation) {
                if (PatchProxy.proxy(arrayOf(animation),this,changeQuickRedirect,false,17443).isSupported){
                    return
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (PatchProxy.proxy(arrayOf(animation),this,changeQuickRedirect,false,17444).isSupported){
                    return
                }
                // The cast throws if the id is missing from the current container, since
                // findCachedView then returns null.
                val contentLeft = findCachedView(R.id.guixStudentIDCardContentLeft) as ImageView
                contentLeft.visibility = VISIBLE
            }

            override fun onAnimationStart(animation: Animation) {
                if (PatchProxy.proxy(arrayOf(animation),this,changeQuickRedirect,false,17442).isSupported){
                    return
                }
                // The background and content container become visible as the rotation begins, so
                // they are on screen for the whole turn.
                val backGround = findCachedView(R.id.bookBackGround) as ImageView
                backGround.visibility = VISIBLE

                val contentContainer = findCachedView(R.id.contentContainer) as FrameLayout
                contentContainer.visibility = VISIBLE
            }
        })

        // Only this inner container rotates, not the FrameLayout itself; setContentView must have
        // put it in the tree.
        val ckdBookContainer = findCachedView(R.id.ckd_book_container) as RelativeLayout
        ckdBookContainer.startAnimation(rotation3DAnimation)
    }

    /**
     * Returns the view for id from cachedViews, calling findViewById on a miss and storing the
     * result. A stored null reads back as a miss, so ids that are not found are searched again on
     * every call. When the PatchProxy check is supported, its result is returned instead.
     */
    fun findCachedView(@IdRes id: Int): View? {
        val patchRedisult = PatchProxy.proxy(arrayOf(id),this,changeQuickRedirect,false,17447)
        if (patchRedisult.isSupported){
            return patchRedisult.result as View
        }
        if (cachedViews == null) {
            cachedViews = hashMapOf()
        }
        var view: View? = cachedViews!![id]
        if (view == null) {
            view = this.findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }

    companion object {
        @JvmField
        var changeQuickRedirect :ChangeQuickRedirect?= null
    }
}
