/*
 * Rounded question image with an optional audio button, filled once through loadImage. It passes
 * every AudioAttachable call to an AudioAttachableByView delegate attached to itself and runs a
 * Lottie animation while the delegate reports playing. Taps on the audio button go through a
 * throttled listener that toggles playback unless the view is disabled. While attached to a window
 * it follows DialogEvent on the message bus, turning auto play off during a dialog and back on
 * after.
 */
package com.bytedance.eai.game.arena.question.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.audioplay.attachable.AudioAttachCallback
import com.bytedance.eai.audioplay.attachable.AudioAttachable
import com.bytedance.eai.audioplay.attachable.impl.AudioAttachableByView
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.game.arena.widget.RoundImageLoader
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.usersession.DialogEvent
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class ArenaBattleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AudioAttachable<View> {

    private var disabled = false
    /**
     * Guards loadImage; nothing here resets it, so only the first call has any effect.
     */
    private var imageLoaded = false
    private val audioDelegate = AudioAttachableByView()

    init {
        LayoutInflater.from(context).inflate(R.layout.f3, this, true)
        attachTo(this)
        // Registered through this view's own override, which forwards to the delegate; true starts
        // the animation, false stops it.
        setAudioStateChangedListener {
            if (it) {
                startAnimation()
            } else {
                stopAnimation()
            }
        }
    }

    /**
     * Declared after the init block, but it is first used in loadImage, which runs after
     * construction, so it is already set.
     */
    private val clickListener = object : ThrottledClickListener() {
        override fun onThrottledClick(view: View?) {
            if (disabled) return
            if (isPlaying()) {
                // stopAnimation also stops the audio, so a tap while playing halts both; otherwise
                // playAudio uses the interface's default delay.
                stopAnimation()
            } else {
                playAudio()
            }
        }
    }

    // Loads only once; the audio button is shown only when an audio url is given
    fun loadImage(imageUrl: String?, audioUrl: String?) {
        // Set before loading starts, so a second call is skipped even if the first load did not
        // show an image.
        if (imageLoaded) return
        imageLoaded = true

        // The same radius of 12f is given for all four corners.
        RoundImageLoader.loadRoundImage(
            findViewById<EZImageView>(R.id.wn),
            imageUrl,
            12f,
            12f,
            12f,
            12f
        )

        // A null, empty or whitespace-only URL hides the button and leaves it without a click
        // listener, so it cannot start playback.
        if (audioUrl.isNullOrBlank()) {
            findViewById<FrameLayout>(R.id.sq).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.sq).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.sq).setOnClickListener(clickListener)
        }
    }

    fun startAnimation() {
        findViewById<LottieAnimationView>(R.id.amu).playAnimation()
    }

    fun stopAnimation() {
        findViewById<LottieAnimationView>(R.id.amu).cancelAnimation()
        // Stopping the animation always stops the audio too, whether called from a tap,
        // setDisabled or the state listener.
        stopAudio()
    }

    fun setDisabled(disable: Boolean) {
        disabled = disable
        // Only the audio button fades; the image keeps full opacity.
        findViewById<FrameLayout>(R.id.sq).alpha = if (disable) 0.5f else 1f
        stopAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows window attachment, so only an attached view gets DialogEvent;
        // onDetachedFromWindow undoes it.
        BusProvider.register(this)
    }

    @Subscriber
    fun onQuitDialogEvent(event: DialogEvent) {
        // A shown dialog turns auto play off and a closed one turns it back on, using the
        // interface's default delay.
        autoPlay(!event.dialogShow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.unregister(this)
    }

    override fun attachTo(view: View): AudioAttachable<View>? {
        return audioDelegate.attachTo(view)
    }

    override fun playAudio(delay: Int) {
        audioDelegate.playAudio(delay)
    }

    override fun setAudioPlayEntity(entity: AudioEntity, callback: AudioAttachCallback?) {
        audioDelegate.setAudioPlayEntity(entity, callback)
    }

    override fun autoPlay(enable: Boolean, delay: Int) {
        audioDelegate.autoPlay(enable, delay)
    }

    override fun isPlaying(): Boolean {
        return audioDelegate.isPlaying()
    }

    override fun stopAudio() {
        audioDelegate.stopAudio()
    }

    override val attach: View?
        get() = audioDelegate.attach

    override fun setAudioStateChangedListener(listener: (Boolean) -> Unit) {
        audioDelegate.setAudioStateChangedListener(listener)
    }

}
