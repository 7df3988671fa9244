/*
 * A tappable voice button that plays an AudioEntity, shows a Lottie animation while audio plays
 * and reports record state changes to a RecordCallback. Playback calls go to an internal
 * AudioAttachableByView that is bound to this view in init, and its state listener switches
 * between the static icon and the animation. A throttled click runs onRecordToggle, which is
 * ignored while lock has set the disabled flag; unlock clears that flag only after
 * setAudioPlayEntity has stored an entity. The view registers with BusProvider while attached to a
 * window.
 */
package com.bytedance.eai.exercise.oral.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.attachable.AudioAttachCallback
import com.bytedance.eai.audioplay.attachable.AudioAttachable
import com.bytedance.eai.audioplay.attachable.impl.AudioAttachableByView
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider

class OralVoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AudioAttachable<View> {
    /**
     * Set by lock and cleared by unlock; while it is true, onRecordToggle returns at once. It is
     * kept apart from isEnabled, which only disableView and enableView change.
     */
    private var disabled: Boolean = false

    interface RecordCallback: AudioAttachCallback {
        fun onRecordStateChanged(entity: AudioEntity?, isRecording: Boolean)
    }

    private val defaultAttachable = AudioAttachableByView()

    /**
     * Holds the result of attaching defaultAttachable to this view; only setAudioPlayEntity goes
     * through it, and the other AudioAttachable methods call defaultAttachable directly.
     */
    private var attachable: AudioAttachable<View>? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.dy, this, true)


        // 防抖点击，切换播放状态
        setOnClickListener(object: ThrottledClickListener(){
            override fun onThrottledClick(v: View?) {
                this@OralVoiceView.onRecordToggle(v)
            }
        })

        // 绑定默认的音频实现，并在播放状态变化时切换动画
        val viewAttachable = defaultAttachable.attachTo(this)!!
        viewAttachable.setAudioStateChangedListener{
            if (it) onPlaybackStart() else onPlaybackStop()
        }
        attachable = viewAttachable
    }

    fun showVoiceAnimation() {
        findViewById<ImageView>(R.id.u4).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.xz).apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    fun hideVoiceAnimation() {
        findViewById<ImageView>(R.id.u4).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.xz).apply {
            visibility = View.GONE
            cancelAnimation()
        }
    }

    private fun disableView() {
        isEnabled = false
        alpha = 0.4f
    }

    private fun enableView() {
        isEnabled = true
        alpha = 1f
    }

    fun lock() {
        disabled = true
        disableView()
        hideVoiceAnimation()
        stopAudio()
    }

    private var currentEntity: AudioEntity? = null

    override fun setAudioPlayEntity(entity: AudioEntity, callback: AudioAttachCallback?) {
        attachable?.setAudioPlayEntity(entity, callback)
        currentEntity = entity
        // Only a null callback or a RecordCallback replaces recordCallback; any other
        // AudioAttachCallback is still passed to the player but leaves the previous recordCallback
        // in place.
        if(callback == null || callback is RecordCallback) {
            recordCallback = callback as RecordCallback?
        }
    }


    fun unlock() {
        // Stays locked when no entity has been set or its mediaId is empty or whitespace; a null
        // mediaId passes, because null == true is false.
        val entity = currentEntity ?: return
        if (entity.mediaId?.isBlank() == true) return
        disabled = false
        enableView()
    }


    private var recordCallback: RecordCallback? = null


    fun onRecordToggle(v: View?) {
        Logger2.error("OralViewTest", "disabled: " + disabled)
        // 或者这里用 if 套，不 return
        if (disabled) return
        // Tapping while audio plays stops the audio and the animation; otherwise the animation is
        // shown before playback starts instead of waiting for the state listener.
        if (isPlaying()) {
            onPlaybackStop()
            stopAudio()
            stopRecording()
        } else {
            onPlaybackStart()
            playAudio(1)
            startRecording(3)
        }
    }

    private fun startRecording(duration: Int) {
        playAudio(duration)
        recordCallback?.onRecordStateChanged(currentEntity, false)
    }

    private fun stopRecording() {
        stopAudio()
        recordCallback?.onRecordStateChanged(currentEntity, true)
    }

    fun onPlaybackStart() {
        showVoiceAnimation()
    }

    fun onPlaybackStop() {
        hideVoiceAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so the bus holds this view only while it
        // is in a window.
        BusProvider.register(this)
    }

    fun detachAudio(){
        autoPlay(false)
    }

    fun attachAudio(){
        autoPlay(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.unregister(this)
    }

    override fun playAudio(timesForLoop: Int) {
        defaultAttachable.playAudio(timesForLoop)
    }

    override fun autoPlay(enable: Boolean, timesForLoop: Int) {
        defaultAttachable.autoPlay(enable, timesForLoop)
    }

    override fun isPlaying(): Boolean {
        return defaultAttachable.isPlaying()
    }

    override fun attachTo(target: View): AudioAttachable<View>? {
        return defaultAttachable.attachTo(target)
    }

    override fun stopAudio() {
        defaultAttachable.stopAudio()
    }

    override val attach: View? get() {
        return defaultAttachable.targetView
    }

    override fun setAudioStateChangedListener(listener: (Boolean) -> Unit) {
        defaultAttachable.setAudioStateChangedListener(listener)
    }
}
