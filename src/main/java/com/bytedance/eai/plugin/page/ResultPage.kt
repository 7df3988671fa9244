/*
 * Shows the result screen of an exercise group: it fills in the correct rate and coins from the
 * view model and lays out a five-column grid of node states. It then suspends the caller until a
 * node or the next button is tapped. loadSingleAlphaPlayer preloads two expression clips from
 * assets, picks one by correct rate, stores its request in playItems and currentPlayItem, and
 * plays it on encourageView. The gesture Lottie animation pauses and resumes with the lifecycle,
 * but only once this object is added as an observer.
 */
package com.bytedance.eai.plugin.page

import android.animation.Animator
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.alphaplayer.AlphaPlayerFilesLoader
import com.bytedance.eai.alphaplayer.FinishListener
import com.bytedance.eai.alphaplayer.preloadFilesSuspend
import com.bytedance.eai.api.EventLogger
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.common.alphaplayer.AlphaPlayer
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayRequest
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayerAudioPlayMode
import com.bytedance.eai.exercise.common.alphaplayer.bean.PlayNextMode
import com.bytedance.eai.exercise.common.view.CommonAudioView
import com.bytedance.eai.plugin.ExerciseGroupViewModel
import com.bytedance.eai.plugin.view.ExerciseGroupNodeView
import com.renrazo.campai.R

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ResultPage(context: Context, private val viewModel: ExerciseGroupViewModel, val eventTrack: EventLogger) : LifecycleObserver {
    private val rootView = LayoutInflater.from(context).inflate(R.layout.page_result, null, false) as ConstraintLayout

    private val introView = rootView.findViewById<TextView>(R.id.tvIntro)
    private val audioView = rootView.findViewById<CommonAudioView>(R.id.apAudioView)
    private val correctRateView = rootView.findViewById<TextView>(R.id.tvCorrectRate)
    private val coinView = rootView.findViewById<TextView>(R.id.tvCoin)
    val nextView = rootView.findViewById<ImageView>(R.id.ivNext)
    val encourageBg = rootView.findViewById<View>(R.id.encourageBgView)

    val rvRecyclerView = rootView.findViewById<RecyclerView>(R.id.rvRecyclerView)
    val encourageView = rootView.findViewById<AlphaPlayer>(R.id.apEncourage)
    val gestureView = rootView.findViewById<LottieAnimationView>(R.id.gesture)
    /**
     * Clip names preloaded from "alphaplayer/encourage"; loadSingleAlphaPlayer picks exactly one
     * of the two to play.
     */
    private val expressions = mutableListOf("expression_victory", "expression_come_on")
    /**
     * Keyed by clip name and handed whole to setupPlayer; each load adds at most one entry.
     */
    private val playItems = mutableMapOf<String, AlphaPlayRequest>()
    private var currentPlayItem: AlphaPlayRequest? = null
    private val rokaExpressionImageView: ImageView = rootView.findViewById(R.id.rokaExpression)
    private val transparentView : View = rootView.findViewById(R.id.transparentView)

    fun getRootView(): View = rootView

    /**
     * Returns the zero-based index of the tapped grid node, or -1 when the next button is tapped.
     * Only the first tap resumes the caller, because later taps find the continuation no longer
     * active.
     */
    suspend fun active(): Int {
        introView.text = "学有所得成果"
        audioView.visibility = View.GONE
        correctRateView.text = "${viewModel.rightRate}%"
        coinView.text = "+${viewModel.resultCoins}"

        // Read once here; the grid and the event flags both index into this same list.
        val nodeStates = viewModel.getNodeStates(rvRecyclerView.context)
        return suspendCancellableCoroutine { continuation ->
            setupGrid(rvRecyclerView, nodeStates) { i ->
                val resultSize = nodeStates.size
                // The event flag uses the one-based node number and is true only for RIGHT nodes,
                // so tapping the third node sets flag 3.
                if (i in 0 until resultSize) {
                    eventTrack.setIntFlag(i + 1, nodeStates[i] == ExerciseGroupNodeView.NodeState.RIGHT)
                }

                // Resuming a continuation twice throws, so repeated or late taps are ignored here.
                if (continuation.isActive) {
                    continuation.resume(i)
                }
            }

            nextView.setOnClickListener {
                if (continuation.isActive) {
                    continuation.resume(-1)
                }
            }

            // Posted so the widths are measured after layout. The free width is split into thirds:
            // with a 1080 screen, a 600 grid and a 300 background, each margin is 60.
            rvRecyclerView.post {
                val spacesValue = (getScreenWidth() - rvRecyclerView.width - encourageBg.width) / 3

                var layoutParams = rvRecyclerView.layoutParams
                // The margin is set only when the params are ConstraintLayout ones; otherwise the
                // view keeps its layout unchanged.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.marginEnd = spacesValue

                    rvRecyclerView.layoutParams = layoutParams
                }

                layoutParams = encourageBg.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.marginStart = spacesValue

                    encourageBg.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * If preloading fails, it logs and returns before anything is set up or played.
     */
    suspend fun loadSingleAlphaPlayer() {
        val loadSuccess =  AlphaPlayerFilesLoader.preloadFilesSuspend(
                rootView.context,
                "alphaplayer/encourage",
                expressions)

        if (!loadSuccess) {
            Logger2.error("ResultPage", "AlphaPlayer load failed.")
            return
        }

        //正确率达到70时播放胜利表情，否则播放加油表情
        val index = if (viewModel.rightRate >= 70) "expression_victory" else "expression_come_on"

        // When no config exists for the chosen clip, nothing is added, and setupPlayer still runs
        // with whatever playItems already holds.
        AlphaPlayerFilesLoader.getConfig(index)?.let {
            val playRequest = AlphaPlayRequest.AlphaPlayRequestBuilder(
                    fileName = index,
                    alphaConfigModel = it.model,
                    mp4Path = it.mp4Path)
                    .setWithAudio(true)
                    .setFrameListener(object : FinishListener {
                        // Pauses on the last frame instead of moving on, since the next clip is
                        // only played by an explicit request.
                        override fun onFinish() {
                            encourageView.pause()
                        }
                    })
                    .setPlayNextMode(PlayNextMode.MANUAL)
                    .build()

            this.currentPlayItem = playRequest

            playRequest?.let {
                playItems[index] = playRequest
            }
        }

        encourageView.setupPlayer(
                mode = AlphaPlayerAudioPlayMode.PLUGIN_AUDIO_MODE,
                alphaPlayerEntityMap = playItems
        )

        encourageView.play()
    }

    fun release() {
        encourageView.reset()
        encourageView.resume()
    }

    fun setTransparentViewVisible(isVisible: Boolean) {
        // While visible and clickable, it takes the touches that land on it. Hiding it with GONE
        // stops it from getting touches at all, so clickable is left as it is.
        if(isVisible){
            transparentView.visibility = View.VISIBLE
            transparentView.isClickable = true
        }
        else{
            transparentView.visibility = View.GONE
        }
    }

    fun playGestureAnimation() {
        gestureView.visibility = View.VISIBLE

        gestureView.imageAssetsFolder = "lottie/textoral/prompt/images"
        gestureView.setAnimation("lottie/textoral/prompt/data.json")
        // A repeat count of 2 means the animation plays three times before onAnimationEnd hides
        // the view.
        gestureView.repeatCount = 2
        gestureView.playAnimation()

        // Each call adds one more listener; every listener only hides the view, so the extra ones
        // do no harm.
        gestureView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                gestureView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
                gestureView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator?) {}
        })
    }

    /**
     * GONE rather than INVISIBLE, so the hidden image takes no layout space.
     */
    fun setRokaExpressionVisible(isVisible: Boolean) {
        if (isVisible) {
            rokaExpressionImageView.visibility = View.VISIBLE
        } else {
            rokaExpressionImageView.visibility = View.GONE
        }
    }

    /**
     * Pausing keeps the gesture animation's progress, so onResume continues from the same frame.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        gestureView.pauseAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        gestureView.resumeAnimation()
    }

    fun setupGrid(view: RecyclerView, nodeStates: List<ExerciseGroupNodeView.NodeState>, nodeClickListener: (position: Int) -> Unit) {
        // The 5 columns must match the 5 in SpacesItemDecoration, or the gaps fall on the wrong
        // items.
        val layoutManager = GridLayoutManager(view.context, 5)

        view.layoutManager = layoutManager
        // Each call adds one more decoration to the RecyclerView.
        view.addItemDecoration(SpacesItemDecoration())
        view.adapter = GridAdapter(nodeStates, nodeClickListener)
    }

    inner class GridAdapter(private val nodes: List<ExerciseGroupNodeView.NodeState>, private val clickListener: (position: Int) -> Unit) : RecyclerView.Adapter<GridViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
            return GridViewHolder(ExerciseGroupNodeView(parent.context))
        }

        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            // The number shown on each node is one-based, while the click reports the zero-based
            // position.
            holder.nodeView?.updateNodeState(nodes[position], position + 1)
            holder.nodeView?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The position is captured when the holder is bound; the list does not change
                    // after setup, so it stays correct.
                    clickListener(position)
                }
            })
        }

        override fun getItemCount() = nodes.size
    }

    inner class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the item view is not an ExerciseGroupNodeView. onCreateViewHolder always
         * passes one, so the safe calls in onBindViewHolder do not skip anything.
         */
        val nodeView = itemView as? ExerciseGroupNodeView
    }

    inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The last item in each row gets no right gap. For position 9, (9 + 1) % 5 is 0, so
            // its right offset is 0.
            if ((parent.getChildLayoutPosition(view) + 1) % 5 == 0) {
                outRect.right = 0
            } else {
                outRect.right = 16.toPx()
            }

            // Positions 0 to 4 form the first row and get no top gap; every later row gets a 16
            // gap above it.
            if (parent.getChildLayoutPosition(view) > 4) {
                outRect.top = 16.toPx()
            } else {
                outRect.top = 0
            }
        }
    }
}
