/*
 * Audio play button that passes every AudioAttachable call to an AudioAttachableByView delegate
 * attached to itself. It mirrors the delegate's play state in an icon and a Lottie animation. Taps
 * on either child go through a throttled listener to handleClick, which toggles playback unless
 * the view is disabled. While attached to a window it listens on the message bus for DialogEvent,
 * turning auto play off while a dialog is shown and back on when it closes.
 */
package com.bytedance.eai.game.arena.question.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.audioplay.attachable.AudioAttachCallback
import com.bytedance.eai.audioplay.attachable.AudioAttachable
import com.bytedance.eai.audioplay.attachable.impl.AudioAttachableByView
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.usersession.DialogEvent
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class ArenaAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AudioAttachable<View> {

    /**
     * When true, handleClick ignores taps; it changes only through setDisabled.
     */
    private var disabled = false
    private val audioDelegate = AudioAttachableByView()
    init {
        LayoutInflater.from(context).inflate(R.layout.f4, this, true)
        // A true state shows the playing icon and animation; false shows the stopped look.
        attachTo(this)?.setAudioStateChangedListener {
            if (it) {
                showPlaying()
            } else {
                showStopped()
            }
        }
        setBackground(ContextCompat.getDrawable(context, R.drawable.f4))
        // Deferred because clickListener is declared below this init block, so its initializer has
        // not run yet during construction; post runs after construction, once it holds the
        // listener.
        post {
            findViewById<ImageView>(R.id.x3).setOnClickListener(clickListener)
            findViewById<LottieAnimationView>(R.id.vd).setOnClickListener(clickListener)
        }
    }

    /**
     * Shared by the icon and the animation so both toggle playback the same way.
     */
    private val clickListener = object : ThrottledClickListener() {
        override fun onThrottledClick(view: View?) {
            handleClick(view)
        }
    }

    fun handleClick(view: View?) {
        if (disabled) return
        when (view?.id) {
            R.id.x3, R.id.vd -> {
                // When playing, stop and show stopped at once; otherwise start with delay 3 and
                // let the state listener switch to the playing look.
                if (isPlaying()) {
                    stopAudio()
                    showStopped()
                } else {
                    playAudio(3)
                }
            }
        }
    }

    fun showPlaying() {
        findViewById<ImageView>(R.id.x3).setImageResource(R.drawable.xj)
        findViewById<LottieAnimationView>(R.id.vd).playAnimation()
    }

    fun showStopped() {
        findViewById<ImageView>(R.id.x3).setImageResource(R.drawable.xk)
        findViewById<LottieAnimationView>(R.id.vd).cancelAnimation()
        // Stops the audio as well, so setDisabled and the listener's false branch also halt
        // playback.
        stopAudio()
    }

    fun setDisabled(disable: Boolean) {
        disabled = disable
        alpha = if (disable) 0.5f else 1f
        // Both disabling and re-enabling stop playback and reset the icon.
        showStopped()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bus registration follows window attachment, so only an attached view gets DialogEvent;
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
