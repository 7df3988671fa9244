/*
 * Lets this ConstraintLayout be dragged vertically, with translationY kept between 0 and minY,
 * while the attached RecyclerView keeps its own scrolling. The container takes a move when it is
 * already offset, or when the list cannot scroll any further in the finger's direction. Otherwise
 * the event goes to the children and the start point is reset. On release it settles in 200 ms to
 * minY or 0, depending on which half it is in. Every position change calls the immersive header
 * callback, so setImmersiveHeader must run before the first drag or release.
 */
package com.bytedance.eai.game.arena.ranklist.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R

class ArenaRankListContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Largest translationY allowed. At the default 0, every drag clamps to 0 and every release
     * settles at 0.
     */
    var minY:Float = 0f
    private var rankListRecyclerView: RecyclerView? = null
    private var touchStartY = 0F
    private lateinit var immersiveHeader:()->Unit

    /**
     * Cancelled on each ACTION_DOWN, so a new touch stops a settling animation and the drag starts
     * from wherever it stopped.
     */
    private var translationAnimator = ObjectAnimator()

    fun setImmersiveHeader(newImmersiveHeader: () -> Unit) {
        immersiveHeader = newImmersiveHeader
    }

    fun setRankListRecyclerView(recyclerview: RecyclerView) {
        rankListRecyclerView = recyclerview
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev==null)
            return super.dispatchTouchEvent(ev)
        when(ev.action){
            MotionEvent.ACTION_DOWN->{
                translationAnimator.cancel()
                touchStartY = ev.y
            }
            MotionEvent.ACTION_UP->{
                if(translationY >= minY / 2) {
                    animateTranslation(true)
                }else{
                    animateTranslation(false)
                }
            }
            MotionEvent.ACTION_MOVE->{
                // 月份列表展开时不拖动容器
                val v = findViewById<ConstraintLayout>(R.id.a6k)
                if(v.visibility == View.VISIBLE){
                    return super.dispatchTouchEvent(ev)
                }

                // Adding translationY back to the view-local y keeps the offset following the
                // finger as the view itself moves. For example, translationY 0, start 100 and y
                // 130 give 30.
                val moveY = translationY + ev.y - touchStartY
                if(translationY != 0F) {
                    return applyTranslation(moveY)
                }
                else{
                    // When the finger moves up, the container takes over only once the list cannot
                    // scroll further down. With no offset, the result is then clamped to 0.
                    if((ev.y - touchStartY)<0){
                        if(rankListRecyclerView?.canScrollVertically(1) == false){
                            return applyTranslation(moveY)
                        }
                    }else if((ev.y - touchStartY)>=0){
                        if(rankListRecyclerView?.canScrollVertically(-1 ) == false){
                            return applyTranslation(moveY)
                        }
                    }
                }
            }
        }
        return passTouchToSuper(ev)
    }

    /**
     * Resetting the start point means a drag taken over later is measured only from the last event
     * the children received.
     */
    private fun passTouchToSuper(event: MotionEvent): Boolean {
        touchStartY = event.y
        return super.dispatchTouchEvent(event)
    }


    private fun applyTranslation(offset: Float): Boolean {
        var itemTransY = offset
        if (itemTransY < 0) {
            itemTransY = 0f
        } else if (itemTransY > minY) {
            itemTransY = minY
        }
        this.translationY = itemTransY
        immersiveHeader.invoke()
        // Returning false without calling super means the children never receive this move.
        return false
    }

    /**
     * 添加自动切换动画
     */
    private fun animateTranslation(isBlock: Boolean) {
        if (translationAnimator.isRunning) {
            translationAnimator.cancel()
            translationAnimator.removeAllUpdateListeners()
        }
        // toInt truncates, so a minY of 300.7 settles at 300.
        val endY = if (isBlock) minY.toInt() else 0
        translationAnimator = ObjectAnimator.ofFloat(this, "translationY", translationY, endY.toFloat())
        translationAnimator.startDelay = 0
        translationAnimator.addUpdateListener { animation  ->
            immersiveHeader.invoke()
        }
        translationAnimator.interpolator = DecelerateInterpolator()
        translationAnimator.duration = 200
        translationAnimator.start()
    }




    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

}
