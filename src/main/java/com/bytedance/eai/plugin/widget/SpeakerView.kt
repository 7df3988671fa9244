/*
 * Shows a speaker button that plays audio through an AudioAttachableByView delegate and runs a
 * Lottie animation alongside it. The delegate is attached to this view, and its play-state
 * callback starts or resets the animation, so sound and animation stay in step. Clicks toggle
 * playback unless the view is disabled. While the view is attached to a window, bus events about a
 * dialog switch autoplay on or off. Child views are found through a small id cache.
 */
package com.bytedance.eai.plugin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.attachable.AudioAttachCallback
import com.bytedance.eai.audioplay.attachable.AudioAttachable
import com.bytedance.eai.audioplay.attachable.impl.AudioAttachableByView
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.usersession.DialogEvent
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class SpeakerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AudioAttachable<View> {

    /**
     * When true, clicks are ignored and the children are dimmed. It is changed only through
     * setDisabled.
     */
    private var disabled: Boolean = false

    private val attachDelegate = AudioAttachableByView()

    /**
     * Created lazily on the first lookup in getViewById. It maps layout ids to child views.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.i9, this, true)
        // Binds the delegate to this view. The listener is set only if attachTo returns non-null,
        // and it maps the delegate's play state onto the animation.
        attachTo(this)
            ?.setAudioStateChangedListener { isPlay ->
                if (isPlay) startPlayback() else stopPlayback()
            }

        setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                togglePlayback(v)
            }
        })
    }

    fun setDisabled(disabled: Boolean) {
        Logger2.debug("picture book", "Set disabled: $disabled")
        this.disabled = disabled
        (getViewById(R.id.sv) as FrameLayout).apply { alpha = if (disabled) 0.5f else 1f }
        (getViewById(R.id.a4g) as LottieAnimationView).apply { alpha = if (disabled) 0.5f else 1f }
        // Disabling stops both the animation and the audio. Enabling again does not restart them.
        if (disabled) {
            (getViewById(R.id.a4g) as LottieAnimationView).apply { cancelAnimation() }
            stopAudio()
        }

    }

    fun setPlaceholder(id: Int) {
        // Throws if the layout has no view with this id, because of the non-null assertion.
        getViewById(R.id.a4m)!!.setBackgroundResource(id)
    }

    fun setLottieResource(sourceFile: String) {
        (getViewById(R.id.a4g) as LottieAnimationView).setAnimation(sourceFile)
    }

    val lottieView: LottieAnimationView get() = getViewById(R.id.a4g) as LottieAnimationView

    fun hidePlaceholder() {
        getViewById(R.id.a4m)!!.visibility = View.INVISIBLE
    }

    fun showPlaceholder() {
        getViewById(R.id.a4m)!!.visibility = View.VISIBLE
    }

    fun togglePlayback(v: View?) {
        Logger2.debug("picture book", "disabled: $disabled")
        if (disabled) {
            return
        }
        // The delegate's playing state picks the branch, so a second click stops what the first
        // one started.
        if (isPlaying()) {
            stopPlayback()
            stopAudio()
        } else {
            startPlayback()
            playAudio(1)
        }
    }

    fun startPlayback() {
        (getViewById(R.id.a4g) as LottieAnimationView).playAnimation()
    }

    fun stopPlayback() {
        (getViewById(R.id.a4g) as LottieAnimationView).cancelAnimation()
        (getViewById(R.id.a4g) as LottieAnimationView).progress = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering in onDetachedFromWindow means bus events arrive only
        // while the view is attached to a window.
        BusProvider.register(this)
    }

    @Subscriber
    fun onQuitDialogEvent(event: DialogEvent) {
        // Autoplay is turned off while a dialog is shown and turned back on when it is hidden.
        autoPlay(!event.dialogShow);
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.unregister(this)
    }

    override fun playAudio(playMode: Int) {
        attachDelegate.playAudio(playMode)
    }

    override fun setAudioPlayEntity(entity: AudioEntity, audioAttachCallback: AudioAttachCallback?) {
        attachDelegate.setAudioPlayEntity(entity, audioAttachCallback)
    }

    override fun autoPlay(autoPlay: Boolean, duration: Int) {
        attachDelegate.autoPlay(autoPlay, duration)
    }

    override fun isPlaying(): Boolean {
        return attachDelegate.isPlaying()
    }

    /**
     * Looks a child view up by id, caching the result (also a missing one).
     */
    fun getViewById(res: Int): View? {
        // Ensures the cache exists before the lookup below.
        viewCache = viewCache ?: HashMap()

        // A stored null falls through the elvis operator, so an id that is not found is looked up
        // again on each call. Found views are served from the map.
        return viewCache!![res] ?: findViewById<View>(res).also {
            viewCache!![res] = it
        }
    }

    override fun attachTo(t: View) = attachDelegate.attachTo(t)

    override fun stopAudio() {
        attachDelegate.stopAudio()
    }

    override val attach: View?
        get() = attachDelegate.attach

    override fun setAudioStateChangedListener(listener: (isPlay: Boolean) -> Unit) {
        attachDelegate.setAudioStateChangedListener(listener)
    }
}
