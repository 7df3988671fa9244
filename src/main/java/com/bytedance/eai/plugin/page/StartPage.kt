/*
 * Runs a start screen that plays a video from a raw resource in a media view, with a cover view
 * over it and a skip button that counts down. getView must run before init, because it builds the
 * lateinit root view and looks up the child views. init is a suspending call that does the steps
 * in order: show the cover, set up the media view, hide the cover, wait three seconds, start the
 * countdown, then wait for a job that ends when playback ends or when a skip click cancels it.
 * Both the end of init and ON_DESTROY call releaseVideo, so release can happen more than once.
 */
package com.bytedance.eai.plugin.page

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.eai.guix.shape.ShapeButton
import com.bytedance.eai.ttvideo.MediaEndWaiter
import com.bytedance.eai.ttvideo.VideoInfoProvider
import com.bytedance.eai.ttvideo.VideoEngineFactory
import com.bytedance.eai.uikit.utils.getViewScope
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.arch.log.Logger2
import com.renrazo.campai.R
import com.ss.android.videoshop.c.a_2
import com.ss.android.videoshop.c.b
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartPage : LifecycleObserver {
    lateinit var rootView: ConstraintLayout
    private var coverView: View? = null
    var mediaView: SimpleMediaView? = null
    private var skipTimer: CountDownTimer? = null
    /**
     * Kept so that releaseVideo can close the descriptor. It is set to null after closing, so a
     * later release does not close it a second time.
     */
    private var videoAfd: AssetFileDescriptor? = null
    var skipButton: ShapeButton? = null
    /**
     * init joins this job. Cancelling it from the skip click makes init go on to releaseVideo
     * before the video ends.
     */
    var countdownJob: Job? = null

    fun getView(context: Context): View {
        // The layout is inflated only once. Later calls return the cached root, and the child
        // views are not looked up again.
        if (!this::rootView.isInitialized) {
            rootView = LayoutInflater.from(context).inflate(R.layout.dn, null, false) as ConstraintLayout
            coverView = rootView.findViewById(R.id.zl)
            mediaView = rootView.findViewById(R.id.a2u)
            skipButton = rootView.findViewById(R.id.aik)
        }
        return rootView
    }

    suspend fun init(context: Context) {
        showCover()
        skipButton?.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // The job is cancelled only when h() returns true. Otherwise the click has no
                // effect.
                if (mediaView?.h() == true) {
                    countdownJob?.cancel()
                }
            }
        })
        try {
            mediaView?.a(context)
            // The descriptor stays open during playback. Its start offset and length limit the
            // read to this resource's bytes within the package file.
            val afd = context.resources.openRawResourceFd(R.raw.a)
            videoAfd = afd
            val entity = b().apply {
                a(a_2(afd.fileDescriptor, afd.startOffset, afd.length))
            }
            mediaView?.setPlayEntity(entity)
            mediaView?.setVideoPlayConfiger(VideoInfoProvider())
            mediaView?.setVideoEngineFactory(VideoEngineFactory())
            mediaView?.setTextureLayout(2)
            mediaView?.g()
            hideCover()
            // Let the video play for 3 s before the skip countdown starts
            delay(3000)
        } catch (ex: Exception) {
            // Any exception in setup or in the three-second delay hides the cover and returns. In
            // that case no countdown starts and releaseVideo is not called.
            hideCover()
            return
        }
        try {
            startCountdown()
            // The job runs in the root view's scope, so getView must have been called first. join
            // then suspends init until playback ends or the job is cancelled.
            countdownJob = rootView.getViewScope().launch {
                mediaView?.let { MediaEndWaiter.waitEnd(it) }
            }
            countdownJob?.join()
            releaseVideo()
        } catch (e: Exception) {
            hideCover()
        }
    }

    private fun getActivity(): FragmentActivity? {
        return rootView.context as? FragmentActivity
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mediaView?.i()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mediaView?.g()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        releaseVideo()
    }

    private fun releaseVideo() {
        var decor: ViewGroup?
        getActivity()?.let {
            decor = it.findViewById(android.R.id.content)
            decor?.let {
                // The overlay's setVideoContext is called through reflection with null. If that
                // call fails, the stack trace is printed and the overlay is still removed.
                it.findViewById<View>(R.id.am9)?.let { videoLayer ->
                    // Detach the video context from the overlay before removing it
                    try {
                        val method = videoLayer.javaClass.getDeclaredMethod(
                            "setVideoContext",
                            VideoContext::class.java
                        )
                        method.invoke(videoLayer, null as VideoContext?)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    it.removeView(videoLayer)
                }
            }
        }
        skipTimer?.cancel()
        skipTimer = null
        mediaView?.requestLayout()
        mediaView?.j()
        try {
            videoAfd?.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        videoAfd = null
    }

    private fun showCover() {
        coverView?.visibility = View.VISIBLE
    }

    private fun hideCover() {
        coverView?.visibility = View.GONE
    }

    fun startCountdown() {
        // If the engine is missing, the duration becomes 0. The method then only logs a warning,
        // so no timer runs and the skip button never appears.
        val videoDuration: Long = (mediaView?.videoEngine?.duration ?: 0).toLong()

        if (videoDuration <= 0) {
            Logger2.warn(
                "StartPage",
                "Parameter abnormal, videoDuration = $videoDuration"
            )
            return
        }
        // The timer fires once per second for the full duration, and each tick refreshes the skip
        // button.
        skipTimer = object : CountDownTimer(videoDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateSkipButton()
            }

            override fun onFinish() {
                mediaView?.let {
                    // If playback is still short of the duration, for example after a pause, a new
                    // timer for the full duration starts. Otherwise the button is hidden.
                    if (videoDuration - (it.videoEngine?.currentPlaybackTime ?: 0) > 0) {
                        startCountdown()
                    } else {
                        skipButton?.visibility = View.GONE
                    }
                }
            }
        }.also { it.start() }
    }

    fun updateSkipButton() {
        // The skip button only shows after 3 s of playback
        if (mediaView?.videoEngine?.currentPlaybackTime?.let { it < 3000 } == true) {
            return
        }

        skipButton?.let {
            // The 200 ms fade-in runs only when the button first becomes visible.
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE

                val animation = AlphaAnimation(0f, 1f)
                animation.duration = 200
                it.startAnimation(animation)
            }
        }

        mediaView?.let {
            // The remaining time is shown in whole seconds, rounded down. For example, with a
            // duration of 15000 and a current time of 6400, the label shows 8.
            skipButton?.text =
                "跳过 " + (((it.videoEngine?.duration ?: 0) - (it.videoEngine?.currentPlaybackTime ?: 0)) / 1000) + " 秒"
        }
    }
}
