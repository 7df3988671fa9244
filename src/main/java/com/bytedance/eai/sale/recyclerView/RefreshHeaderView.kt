/*
 * Pull-to-refresh header driven by RefreshHeaderRecyclerView. init inflates the layout into the
 * given parent and stores that parent's measured height as the threshold headerHeight. onPull
 * grows or shrinks the header's layout height and switches between idle and pulling around that
 * threshold. On release, shouldRefresh either enters refreshing, which animates back to
 * headerHeight and spins the progress view, or animates to height 0. onRefreshComplete marks done
 * and collapses to idle, and every height change passes through setHeaderHeight, which clamps at
 * 0.
 */
package com.bytedance.eai.sale.recyclerView

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R

class RefreshHeaderView(parent: ViewGroup) : RefreshHeader {
    /**
     * Threshold measured once in init; a pull past it arms a refresh.
     */
    private var headerHeight = 0
    override var headerView: View? = null
        private set
    /**
     * Holds one of the RefreshHeader.STATES codes and starts at idle (0).
     */
    private var currentState = 0
    private var progressView: View? = null
    override fun setHeaderEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * When false, onPull ignores drags, but shouldRefresh and onRefreshComplete still run.
     */
    private var enabled = true

    fun idle() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15748).isSupported) {
            return
        }
        setState(RefreshHeader.STATES.idle)
    }

    fun releaseReady() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15756).isSupported) {
            return
        }
        setState(RefreshHeader.STATES.pulling)
    }

    override fun onPull(deltaY: Float, totalDeltaY: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(deltaY, totalDeltaY), this, patchRedirect, false, 15751).isSupported) {
            return
        }
        if (!enabled) return
        // The list already passes a third of the finger movement, so upward deltas are multiplied
        // back by 3 and the header shrinks at finger speed while growth stays damped. Example: dy
        // -10.4 truncates to -10 and the height drops 30 px, while dy 10.4 grows it by 10 px.
        if (deltaY < 0) {
            setHeaderHeight(deltaY.toInt() * 3 + getCurrentHeight())
        } else {
            setHeaderHeight(deltaY.toInt() + getCurrentHeight())
        }
        // Only idle and pulling are re-evaluated; refreshing and done are left to shouldRefresh
        // and onRefreshComplete. Example with headerHeight 120: height 130 gives pulling, and
        // height 100 gives idle.
        if (getCurrentHeight() > 0 || deltaY > 0) {
            if (currentState <= RefreshHeader.STATES.pulling) {
                if (getCurrentHeight() > headerHeight) {
                    releaseReady()
                } else {
                    idle()
                }
            }
        }
    }

    /**
     * Returns true when the header has just entered the refreshing state.
     */
    override fun shouldRefresh(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15757)
        if (result.isSupported) {
            return result.result as Boolean
        }
        var shouldRefresh = true
        val current = getCurrentHeight()
        // A refresh starts only from idle or pulling with the header pulled past headerHeight;
        // setState(refreshing) also shows the spinner and animates toward headerHeight.
        if (getCurrentHeight() > headerHeight && currentState < RefreshHeader.STATES.refreshing) {
            setState(RefreshHeader.STATES.refreshing)
        } else {
            shouldRefresh = false
        }
        if (currentState == RefreshHeader.STATES.refreshing) {
            if (current > headerHeight) {
                animateHeight(headerHeight)
            }
        }
        if (currentState == RefreshHeader.STATES.refreshing) {
            animateHeight(headerHeight)
        }
        // A release that does not leave the header refreshing animates it closed to 0.
        if (currentState != RefreshHeader.STATES.refreshing) {
            animateHeight(0)
        }
        return shouldRefresh
    }

    override fun onRefreshComplete() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15754).isSupported) {
            return
        }
        // done is set first so that setState hides the progress view; collapseHeader then sets
        // idle at once while the height animation is still running.
        setState(RefreshHeader.STATES.done)
        collapseHeader()
    }

    private fun collapseHeader() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15753).isSupported) {
            return
        }
        animateHeight(0)
        setState(RefreshHeader.STATES.idle)
    }

    /**
     * Reads the layout height directly; headerView must be non-null or the !! throws.
     */
    fun getCurrentHeight(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15752)
        if (result.isSupported) {
            return result.result as Int
        }
        return headerView!!.layoutParams.height
    }

    private fun setState(state: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, patchRedirect, false, 15750).isSupported) {
            return
        }
        // Repeated requests for the current state return early, so onPull can call idle or
        // releaseReady on every move without redoing work.
        if (state == currentState) return

        // idle changes no visibility; pulling and done hide the progress view, and refreshing
        // shows it and starts its rotation.
        if (state != RefreshHeader.STATES.idle) {
            if (state == RefreshHeader.STATES.pulling || state == RefreshHeader.STATES.done) {
                this.progressView?.visibility = View.GONE
            } else if (state == RefreshHeader.STATES.refreshing) {
                    animateHeight(headerHeight)
                this.progressView?.visibility = View.VISIBLE
                startRotation(this.progressView)
            }
        }

        currentState = state
    }

    private fun animateHeight(height: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(height), this, patchRedirect, false, 15755).isSupported) {
            return
        }
        // Animates from the current layout height to the target over 300 ms, applying each frame
        // through setHeaderHeight.
        val animator = ValueAnimator.ofInt(getCurrentHeight(), height)
        animator.setDuration(300).start()
        animator.addUpdateListener { animation ->
            if (!PatchProxy.proxy(arrayOf<Any?>(animation), this@RefreshHeaderView, patchRedirect, false, 15746).isSupported) {
                setHeaderHeight(animation.animatedValue as Int)
            }
        }
        animator.start()
    }

    fun setHeaderHeight(height: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(height), this, patchRedirect, false, 15758).isSupported) {
            return
        }
        // Negative heights clamp to 0, so -30 becomes 0; reassigning layoutParams makes the view
        // request a new layout.
        val targetHeight = if (height < 0) 0 else height
        val params: ViewGroup.LayoutParams? = headerView?.layoutParams
        params?.height = targetHeight
        this.headerView?.layoutParams = params
    }

    private fun startRotation(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 15747).isSupported) {
            return
        }
        // One full 0–360° turn about the view's centre over 1000 ms; fillAfter keeps the end
        // rotation.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.setDuration(1000L)
        rotateAnimation.setFillAfter(true)
        view?.setAnimation(rotateAnimation)
        rotateAnimation.start()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    init {
        // inflate with a non-null root attaches the layout to parent and returns parent itself.
        // headerView is therefore parent, and its layoutParams height is what the height methods
        // read and write.
        headerView = LayoutInflater.from(parent.context).inflate(R.layout.jb, parent)
        progressView = headerView?.findViewById(R.id.a50)
        // Measuring with UNSPECIFIED specs lets parent take its natural height, which becomes
        // headerHeight.
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        headerHeight = parent.measuredHeight
        // The progress view starts hidden and is shown only on entering refreshing.
        progressView?.visibility = View.GONE
    }
}
