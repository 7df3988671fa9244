/*
 * Inflates a layout into this frame and gives show, hide and reset access to four child overlays:
 * a coin animation view, an exercise guide, a lesson-finish cut-to view and a helper buddy
 * container. Every child is reached through findCachedView, which searches the view tree for an id
 * and keeps each view it finds in a lazily created map. This class only toggles visibility, and
 * each child manages its own content. resetAll returns all four children to their starting state
 * and hides the buddy container.
 */
package com.bytedance.eai.course.widget.lessonlayer

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bytedance.eai.api.PluginPlayer
import com.bytedance.eai.course.widget.buddy.HelperBuddyContainer
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.ui.layer.LayerCallback
import com.bytedance.eai.ui.layer.LayerTag
import com.bytedance.eai.ui.layer.LessonFinishCutToLayout
import com.renrazo.campai.R

class LessonLayerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr){

    init{
        // attachToRoot is true, so the children become direct descendants of this frame and
        // findViewById on this view can reach them.
        LayoutInflater.from(context).inflate(R.layout.h2, this, true)
    }

    fun setExerciseControlListener(callback: LayerCallback?){

    }

    fun setGameControlListener(tag: LayerTag?){

    }

    /**
     * The buddy container gets release() here and then resetAll() inside hideBuddyLayout, in that
     * order.
     */
    fun resetAll(){
        (findCachedView(R.id.cl) as LessonAnimationWidget).reset()
        (findCachedView(R.id.rt) as ExerciseGuideLayout).reset()
        (findCachedView(R.id.p4) as LessonFinishCutToLayout).reset()
        (findCachedView(R.id.gq) as HelperBuddyContainer).release()
        hideBuddyLayout()
    }

    /**
     * The caller's listener is wrapped in ClickListenerWrapper, which forwards each click
     * unchanged.
     */
    fun playAnimation(point: Point, count: Int, listener: View.OnClickListener){
        (findCachedView(R.id.cl) as LessonAnimationWidget).playCoinAnimation(point, count, ClickListenerWrapper(listener))
    }

    fun showExerciseGuide(type: GuideType, listener: View.OnClickListener){
        (findCachedView(R.id.rt) as ExerciseGuideLayout).visibility = View.VISIBLE
        (findCachedView(R.id.rt) as ExerciseGuideLayout).showGuide(type, object : View.OnClickListener{
            // The whole guide layer is hidden before the caller's listener runs, so that listener
            // already sees the guide as gone.
            override fun onClick(v: View?) {
                hideExerciseGuide()
                listener.onClick(v)
            }
        })
    }

    fun hideExerciseGuide(){
        (findCachedView(R.id.rt) as ExerciseGuideLayout).visibility = View.GONE
        (findCachedView(R.id.rt) as ExerciseGuideLayout).hideAllGuides()
    }

    /**
     * Asks the child whether any guide is visible, not whether this layer's visibility is VISIBLE.
     */
    fun isExerciseGuideShowing() = (findCachedView(R.id.rt) as ExerciseGuideLayout).isAnyGuideVisible();

    fun showCutToLayout(){
        (findCachedView(R.id.p4) as LessonFinishCutToLayout).visibility = View.VISIBLE
        (findCachedView(R.id.p4) as LessonFinishCutToLayout).playCutToAnimation()
    }

    fun hideCutToLayout(){
        (findCachedView(R.id.p4) as LessonFinishCutToLayout).visibility = View.GONE
    }

    fun showBuddyLayout(){
        (findCachedView(R.id.gq) as HelperBuddyContainer).visibility = View.VISIBLE
    }

    fun setVideoControlListener(player: PluginPlayer?){
        // A controller passed while the buddy container is hidden is dropped, so showBuddyLayout
        // must be called first.
        if((findCachedView(R.id.gq) as HelperBuddyContainer).visibility == View.VISIBLE){
            (findCachedView(R.id.gq) as HelperBuddyContainer).setVideoController(player)
        }
    }

    /**
     * Reports the child's isLessonActive state, which can differ from the visibility that
     * showBuddyLayout and hideBuddyLayout set.
     */
    fun isBuddyLayoutShowing() = (findCachedView(R.id.gq) as HelperBuddyContainer).isLessonActive()

    fun hideBuddyLayout(){
        (findCachedView(R.id.gq) as HelperBuddyContainer).visibility = View.GONE
        (findCachedView(R.id.gq) as HelperBuddyContainer).resetAll()
    }

    /**
     * A miss calls findViewById and stores the result. A null result is stored too, but it reads
     * back as null, so the next call searches again. The casts at the call sites throw if an id is
     * absent.
     */
    fun findCachedView(id: Int): View?{
        if(viewCache == null){
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if(view == null){
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    /**
     * Keyed by view id and never cleared, so found views stay cached for the life of this widget.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private class ClickListenerWrapper(private val listener: View.OnClickListener): View.OnClickListener{
        override fun onClick(view: View?) {
            listener.onClick(view)
        }

    }
}
