/*
 * Wraps a PlayerController and a TTEnginePlayer in a FrameLayout so callers can configure, play
 * and await a video through plain methods. init must run first, because it creates both objects
 * and every later call goes through nullable references, so nothing happens before it.
 * setVideoSource and setLoop fill the one shared DataSource, which start then hands to the
 * controller. The paused flag links the two callbacks of the action listener, and awaitEnd turns
 * them into a suspending Boolean.
 */
package com.bytedance.eai.alphaplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.eai.alphaplayer.AlphaConfigModel
import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.alphaplayer.FinishListener
import com.bytedance.eai.alphaplayer.engine.TTEnginePlayer
import com.bytedance.eai.arch.ApplicationHolder
import com.ss.android.ugc.aweme.live.alphaplayer.Configuration
import com.ss.android.ugc.aweme.live.alphaplayer.a.a_2
import com.ss.android.ugc.aweme.live.alphaplayer.a.b
import com.ss.android.ugc.aweme.live.alphaplayer.controller.PlayerController
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import kotlinx.coroutines.suspendCancellableCoroutine

open class AlphaPlayerView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // 播放开始时置为 true，结束回调时复位
    private var paused = false

    private var playerController: PlayerController? = null

    private var alphaPlayer: TTEnginePlayer? = null

    private val dataSource = DataSource()

    // 初始化
    fun init(enableHardwareDecode: Boolean = false) {
        // The view's context must implement LifecycleOwner, or this cast throws
        // ClassCastException.
        initPlayer(context as LifecycleOwner, enableHardwareDecode)
    }

    private fun initPlayer(
            lifecycleOwner: LifecycleOwner,
            enableHardwareDecode: Boolean
    ) {
        // 1 = GL_TEXTURE_VIEW
        val playerBuilder = Configuration().a(context).a(lifecycleOwner).a(1)
        alphaPlayer = TTEnginePlayer(ApplicationHolder.instance.application, enableHardwareDecode)
        playerController = PlayerController.a(playerBuilder, alphaPlayer)
        // A no-op listener is set here; release replaces it with null.
        playerController?.a(EmptyPlayerListener())
        playerController?.a(this)
    }

    fun setVideoActionListener(alphaPlayerListener: AlphaPlayerListener) {
        // Replaces the listener set by any earlier call, including the one set by awaitEnd.
        playerController?.a(object : a_2 {
            override fun a() {
                paused = true
                alphaPlayerListener.onStart()
            }

            override fun b() {
                if (paused.not()) {
                    alphaPlayerListener.onStop()
                    return
                }
                paused = false
                alphaPlayerListener.onPause()
            }

            override fun a(width: Int, height: Int, scaleType: DataSource.ScaleType?) {
            }

        })
    }

    fun setVideoProgressListener(listener: () -> Unit) {
        // The progress value is dropped, and only the lambda runs.
        playerController?.a(ProgressForwarder(listener), 500)
    }

    fun setVideoSource(
            alphaConfigModel: AlphaConfigModel?,
            mp4Path: String
    ) {
        alphaConfigModel?.portrait?.let {
            val dataSourceBuilder = DataSource.b(mp4Path)
            dataSourceBuilder.a(it.align)
            dataSourceBuilder.b(it.version)
            dataSourceBuilder.c(it.videoWidth)
            dataSourceBuilder.d(it.videoHeight)
            dataSourceBuilder.e(it.actualWidth)
            dataSourceBuilder.f(it.actualHeight)
            dataSourceBuilder.a(it.alphaFrame.toIntArray())
            dataSourceBuilder.b(it.rgbFrame.toIntArray())
            dataSource.a(dataSourceBuilder)
            // 如果横屏数据为空，拿竖屏数据来播放
            if (alphaConfigModel.landscape == null) {
                dataSource.b(dataSourceBuilder)
            }
        }
        alphaConfigModel?.landscape?.let {
            // This builder must stay field-for-field in step with the portrait builder above.
            val dataSourceBuilder = DataSource.b(mp4Path)
            dataSourceBuilder.a(it.align)
            dataSourceBuilder.b(it.version)
            dataSourceBuilder.c(it.videoWidth)
            dataSourceBuilder.d(it.videoHeight)
            dataSourceBuilder.e(it.actualWidth)
            dataSourceBuilder.f(it.actualHeight)
            dataSourceBuilder.a(it.alphaFrame.toIntArray())
            dataSourceBuilder.b(it.rgbFrame.toIntArray())
            dataSource.b(dataSourceBuilder)
            // 如果竖屏数据为空，拿横屏数据来播放
            if (alphaConfigModel.portrait == null) {
                dataSource.a(dataSourceBuilder)
            }
        }
        dataSource.b(false)
    }

    fun setLoop(loop: Boolean) {
        dataSource.a(loop)
    }

    fun startProgressUpdates() {
        // Registers a no-op progress listener through the same call that setVideoProgressListener
        // uses.
        playerController?.a(EmptyProgressListener, 500)
    }

    fun start() {
        // setVideoSource and setLoop must come first, because they change this shared dataSource.
        playerController?.a(dataSource)
    }

    fun pause() {
        playerController?.d()
    }

    fun resume() {
        playerController?.a()
    }

    fun stop() {
        playerController?.onStop()
    }

    fun clearVideoActionListener() {
        // The cast picks the a_2 overload of a among the controller's overloads, which a bare null
        // could not do.
        playerController?.a(null as a_2?)
    }

    fun clearFirstFrameListener() {
        alphaPlayer?.renderListener = null
    }

    fun release() {
        // The view is passed to b here, just as initPlayer passed it to a.
        clearVideoActionListener()
        playerController?.a(null as b?)
        playerController?.b(this)
        playerController?.f()
    }

    fun setFirstFrameListener(alphaPlayerFirstFrameListener: FinishListener) {
        // Stored on the engine player, so it does nothing before init.
        alphaPlayer?.renderListener = alphaPlayerFirstFrameListener
    }

    /**
     * Playback is not started here. The result is true when a() preceded b() (onPause) and false
     * otherwise (onStop).
     */
    suspend fun awaitEnd() = suspendCancellableCoroutine<Boolean> {
        setVideoActionListener(ResumeListener(it))
        it.invokeOnCancellation {
            clearVideoActionListener()
        }
    }
}
