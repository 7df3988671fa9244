/*
 * Shows an overlay that plays an animated clip over a blurred snapshot image, with entry and exit
 * animations anchored at a screen point. Construction inflates the layout, preloads the clip files
 * in a coroutine, then gives the player a request map. Callers should call setSnapshot before
 * startShowAnimation, because the animations read the anchor stored there. The voice and feedback
 * handlers reveal their buttons and pause the player before calling back. The close handler pauses
 * the player, runs animateOut and waits for it to finish before calling back, and detaching stops
 * and releases the player.
 */
package com.bytedance.eai.exercise.oral.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.alphaplayer.AlphaPlayerFilesLoader
import com.bytedance.eai.alphaplayer.PreloadCallback
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.exercise.common.alphaplayer.AlphaPlayer
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayRequest
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayerAudioPlayMode
import com.bytedance.eai.exercise.common.alphaplayer.bean.PlayConfig
import com.bytedance.eai.exercise.common.alphaplayer.bean.PlayNextMode
import com.bytedance.eai.uikit.utils.getViewScope
import com.bytedance.eai.uikit.widget.BlurView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.renrazo.campai.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RokaAssistLayout constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Anchor point set by setSnapshot. The animations subtract the player's left and top from it
     * to get a translation that moves the player to that point. It stays 0 until setSnapshot runs.
     */
    private var anchorX = 0f
    private var anchorY = 0f

    init {
        // attachToRoot is true, so the inflated views become children of this layout; every
        // findViewById below relies on this and on initViews running afterwards.
        LayoutInflater.from(context).inflate(R.layout.e7, this, true)
        initViews()
    }

    /**
     * The preload callback sets this to true on success and false on failure; nothing in this
     * class reads it.
     */
    var alphaLoaded = false

    private fun initViews() {
        // Waiting for the preload first lets startAlphaPlayback ask the loader for the clip config
        // only after the files have been handled.
        this.getViewScope().launch {
            preloadAlphaPlayerView().await()
            startAlphaPlayback()
        }
        // Setting a listener makes the layout clickable, so taps on empty parts of the overlay end
        // here instead of reaching views behind it.
        setOnClickListener(NoOpClickListener)
    }

    /**
     * Preloads the one clip name from the asset folder. The returned Deferred completes when
     * preloadFiles returns, and the callback records the outcome in alphaLoaded.
     */
    fun preloadAlphaPlayerView(): Deferred<Unit> = this.getViewScope().async {
        AlphaPlayerFilesLoader.preloadFiles(
            "alphaplayer/roka", mutableListOf("roka_stay"), context, object : PreloadCallback {
                override fun onSuccess() {
                    alphaLoaded = true
                }

                override fun onFail(error: AlphaPlayerFilesLoader.ZipError, errorMsg: String?) {
                    alphaLoaded = false
                }
            })
    }

    fun startAlphaPlayback() {
        // Keyed by clip name; a LinkedHashMap keeps entries in insertion order.
        val playRequestMaps = LinkedHashMap<String, AlphaPlayRequest>()

        val audioList = listOf(
            AudioEntity(
                "audio/assistant_welcome.mp3",
                AudioPlaySource.ASSET
            )
        ) as MutableList<AudioEntity>
        // The asset-sourced welcome track becomes the PlayConfig that is attached to the clip
        // request.
        val playConfig = PlayConfig.PlayConfigBuilder(audioList).build()
        // A request is added only when getConfig returns a config, which supplies the model and
        // mp4Path; on null the player is set up with an empty map.
        AlphaPlayerFilesLoader.getConfig("roka_stay")?.apply {
            playRequestMaps["roka_stay"] =
                AlphaPlayRequest.AlphaPlayRequestBuilder("roka_stay", model, mp4Path)
                    .setWithAudio(false).setPlayConfig(playConfig)
                    .setPlayNextMode(PlayNextMode.AUTO).build()
        }

        findViewById<AlphaPlayer>(R.id.cr).setupPlayer(
            mode = AlphaPlayerAudioPlayMode.PLUGIN_AUDIO_MODE, alphaPlayerEntityMap = playRequestMaps
        )
    }

    /**
     * Stores the anchor and shows the bitmap in the image view, then points the blur view at that
     * same image view; a null bitmap clears the image.
     */
    fun setSnapshot(x: Float, y: Float, bitmap: Bitmap?) {
        anchorX = x
        anchorY = y
        findViewById<android.widget.ImageView>(R.id.dg)
            .setImageBitmap(bitmap)
        findViewById<BlurView>(R.id.gx).setBlurredView(
            findViewById(
                R.id.dg
            )
        )
    }

    /**
     * animateIn only starts its animator set and returns at once, so playback begins while the
     * entry runs. The 300 ms delay then holds back the button fade-in.
     */
    fun startShowAnimation() {
        this.getViewScope().launch {
            animateIn()
            findViewById<AlphaPlayer>(R.id.cr).play()
            delay(300)
            showButtons()
        }
    }

    /**
     * Pauses rather than stops the player; the close, voice and feedback handlers call it.
     */
    fun stopAlphaPlayer() {
        findViewById<AlphaPlayer>(R.id.cr).pause()
    }

    /**
     * Calls resume on the player.
     */
    fun pauseAlphaPlayer() {
        findViewById<AlphaPlayer>(R.id.cr).resume()
    }

    /**
     * Reveals the voice button and its icon. The throttled listener pauses the player before it
     * invokes the callback.
     */
    fun setVoiceBtnClickListener(voice: () -> Unit) {
        findViewById<TextView>(R.id.aj9).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.x9).visibility = View.VISIBLE

        findViewById<TextView>(R.id.aj9).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                stopAlphaPlayer()
                voice.invoke()
            }
        })
    }

    fun setCloseBtnClickListener(btnClickListener: () -> Unit) {
        findViewById<ImageView>(R.id.ng).setOnClickListener(
            CloseClickListener(
                this,
                btnClickListener
            )
        )
    }

    /**
     * Holds the layout in an explicit field. The 400 ms delay equals the 400 ms duration of the
     * player animator in animateOut, so the callback runs once the exit has finished.
     */
    private class CloseClickListener(
        private val layout: RokaAssistLayout, private var btnClickListener: () -> Unit
    ) : ThrottledClickListener() {
        override fun onThrottledClick(v: View?) {
            layout.getViewScope().launch {
                layout.stopAlphaPlayer()
                layout.animateOut()
                delay(400)
                btnClickListener()
            }
        }
    }

    /**
     * Same pattern as the voice button: it reveals the feedback text and icon, pauses the player,
     * then calls back.
     */
    fun setFeedbackBtnClickListener(feedback: () -> Unit) {
        findViewById<TextView>(R.id.ah9).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.w2).visibility = View.VISIBLE

        findViewById<TextView>(R.id.ah9).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                stopAlphaPlayer()
                feedback.invoke()
            }
        })
    }

    /**
     * Fades both button texts and both icons from 0 to 1 together over 200 ms.
     */
    fun showButtons() {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            AnimatorUtils.createAlphaAnimator(
                findViewById(R.id.ah9), 0f, 1f, 200
            ),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.w2), 0f, 1f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.aj9), 0f, 1f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.x9), 0f, 1f, 200)
        )
        animatorSet.start()
    }

    /**
     * The player starts offset by anchor minus its laid-out position and slides back to 0. For
     * example, with anchorX 500 and left 100, translationX runs from 400 to 0. Scale grows from
     * 0.31 to 1 over 500 ms with a decelerating curve, while the player and the overlay views fade
     * in over 200 ms.
     */
    fun animateIn() {
        val set = AnimatorSet()
        val startX = PropertyValuesHolder.ofFloat(
            "translationX", anchorX - findViewById<AlphaPlayer>(R.id.cr).left, 0f
        )
        val startY = PropertyValuesHolder.ofFloat(
            "translationY", anchorY - findViewById<AlphaPlayer>(R.id.cr).top, 0f
        )
        val startWidth = PropertyValuesHolder.ofFloat("scaleX", 0.31f, 1.0f)
        val startHeight = PropertyValuesHolder.ofFloat("scaleY", 0.31f, 1.0f)

        val playerAnimator = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<AlphaPlayer>(R.id.cr), startX, startY, startWidth, startHeight
        )
        playerAnimator.duration = 500
        playerAnimator.interpolator = DecelerateInterpolator(2.0f)

        set.playTogether(
            playerAnimator,
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.cr), 0f, 1f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.ng), 0f, 1f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.gx), 0f, 1f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.df), 0f, 1f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.dg), 0f, 1f, 200),
        )

        set.start()
    }

    /**
     * Mirrors animateIn: translation runs from 0 to the anchor offset plus 63 converted by toPx,
     * scale shrinks to 0.31 and alpha drops to 0 over 400 ms. For example, with anchorX 500, left
     * 100 and toPx giving 189, translationX ends at 589. The other overlay views fade out in 200
     * ms.
     */
    fun animateOut() {
        val set = AnimatorSet()
        val endX = PropertyValuesHolder.ofFloat(
            "translationX", 0f, anchorX - findViewById<AlphaPlayer>(R.id.cr).left + 63.toPx(context)
        )
        val endY = PropertyValuesHolder.ofFloat(
            "translationY",
            0f,
            anchorY - findViewById<AlphaPlayer>(R.id.cr).top + 63.toPx(context)
        )
        val endWidth = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.31f)
        val endHeight = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.31f)
        val startAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)

        val playerAnimator = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<AlphaPlayer>(R.id.cr), endX, endY, endWidth, endHeight, startAlpha
        )
        playerAnimator.duration = 400
        val interpolator = DecelerateInterpolator(2.0f)

        val playerAlphaAnimator = ObjectAnimator.ofFloat(findViewById<AlphaPlayer>(R.id.cr), "alpha", 1f, 0f)
        playerAlphaAnimator.duration = 400
        val pathInterpolator = PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f)

        set.playTogether(
            playerAnimator,
            playerAlphaAnimator,
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.ng), 1f, 0f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.gx), 1f, 0f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.ah9), 1f, 0f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.w2), 1f, 0f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.aj9), 1f, 0f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.x9), 1f, 0f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.df), 1f, 0f, 200),
            AnimatorUtils.createAlphaAnimator(findViewById(R.id.dg), 1f, 0f, 200),
        )

        set.start()
    }

    // Swallows clicks on the layout itself
    private object NoOpClickListener : OnClickListener {
        override fun onClick(v: View?) {
            // Do nothing
        }
    }

    /**
     * After the superclass handles detaching, the player is stopped and then released.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 停止AlphaPlayer播放
        findViewById<AlphaPlayer>(R.id.cr).stop()
        findViewById<AlphaPlayer>(R.id.cr).release()
    }


}
