package com.bytedance.eai.exercise.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.eai.alphaplayer.load.AlphaPlayerEntity
import com.bytedance.eai.alphaplayer.load.AlphaPlayerLoadUtil
import com.bytedance.eai.alphaplayer.widget.AlphaPlayerView
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.io.FileUtils
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.common.view.CircleRevealView
import com.bytedance.eai.uikit.utils.awaitWidthReady
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HelpVideoView(val context: Context, private val coroutineScope: CoroutineScope) {

    private val playerView = AlphaPlayerView(context)

    private val overlayView = CircleRevealView(context)

    /**
     * Filled by the preload coroutine with one entry per requested key; showHelpVideo reads only
     * the entry stored under videoKey.
     */
    val players: MutableMap<String, AlphaPlayerEntity> = mutableMapOf()

    private val videoKey = "help_video"

    /**
     * Assigned from init through preload, so it is normally set before showHelpVideo runs; each
     * preload call replaces the reference with a newly launched job.
     */
    lateinit var preLoadJob: Job

    init {
        preload()
    }

    fun preload() {
        preLoadJob = coroutineScope.launch {
            val realFolderPath = FileUtils.getRootFile(context).absolutePath + "\$/exercise/alphaplayer"
            val videoKeyList = mutableListOf(videoKey)
            AlphaPlayerLoadUtil.loadAlphaPlayerResource(
                context,
                "alphaplayer/exercise",
                realFolderPath,
                videoKeyList,
                players
            )
        }
    }

    suspend fun showHelpVideo(
        group: ViewGroup,
        exerciseContext: ExerciseContext,
        params: ViewGroup.LayoutParams,
        overlayParams: ViewGroup.LayoutParams,
        imagePath: String
    ) {
        // When the context is not a LifecycleOwner the whole method returns without adding or
        // playing anything.
        if (context is LifecycleOwner) {
            if (!::preLoadJob.isInitialized) {
                preload()
            }
            // Joining the load first ensures players holds the videoKey entry, since the lookup
            // below uses a non-null assertion and would throw if loading had not finished.
            val loadJob = preLoadJob
            if (loadJob.isActive) {
                loadJob.join()
            }

            // 将图片传递给overlayView
            overlayView.loadImage(imagePath)

            // 显示视频
            group.addView(playerView, params)
            playerView.translationZ = 10.toPxF(context)
            playerView.init()
            playerView.setVideoSource(
                players[videoKey]?.model,
                players[videoKey]!!.videoPath
            )
            // Suspends until layout gives the player a width, so top, left and size are real; for
            // example, left 0 and width 400 give x = 200.
            playerView.awaitWidthReady()
            val y = playerView.top + playerView.height / 2f
            val x = playerView.left + playerView.width / 2f
            // 显示图片点缀
            group.addView(overlayView, overlayParams)
            playerView.start()
            // The video plays for 5 seconds, then the reveal starts from the video's centre and
            // the call returns after another 5 seconds.
            delay(5000)
            exerciseContext.onOverlayShow()
            overlayView.startReveal(x, y)
            delay(5000)
        }
    }

    suspend fun hideHelpVideo(
        group: ViewGroup,
        exerciseContext: ExerciseContext,
        bitmap: Bitmap
    ) {
        // The reverse reveal plays over the supplied frame, and the 700 ms wait lets it run before
        // both views are removed and the player is stopped and released.
        overlayView.setLastFrame(bitmap)
        overlayView.reverseReveal()

        // 等待动画结束
        delay(700)

        // 移除视图
        group.removeView(overlayView)
        group.removeView(playerView)
        playerView.stop()
        playerView.release()

        exerciseContext.onOverlayHide()
    }

}
