/*
 * A FrameLayout that inflates the instruction-audio layout and plays audio by handing the
 * AudioAttachable calls to an AudioAttachableByView helper. During construction it attaches that
 * helper to itself and registers a state listener. Through that listener, a true state plays the
 * speaker Lottie animation, while a false state cancels the animation and rewinds it to its first
 * frame. setAudioPlayEntity goes through the attachable that attachTo returned, while play, stop,
 * auto-play and state queries go straight to the helper.
 */
package com.bytedance.eai.plugin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.audioplay.attachable.AudioAttachCallback
import com.bytedance.eai.audioplay.attachable.AudioAttachable
import com.bytedance.eai.audioplay.attachable.impl.AudioAttachableByView
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class InstructionAudioView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AudioAttachable<View> {

    private var entity: AudioEntity? = null
    private var attachable: AudioAttachable<View>? = null
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Declared above the init block, so it already exists when init calls attachTo and
     * setAudioStateChangedListener; Kotlin runs initializers in declaration order, so moving it
     * below init would leave it null there.
     */
    private val attachableImpl = AudioAttachableByView()

    override fun stopAudio() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15212).isSupported) {
            return
        }
        attachableImpl.stopAudio()
    }

    override fun setAudioStateChangedListener(listener: (Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any>(listener), this, changeQuickRedirect, false, 15204).isSupported) {
            return
        }
        attachableImpl.setAudioStateChangedListener(listener)
    }

    fun playSpeakerAnimation() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15215).isSupported) {
            return
        }
        // The cast throws if speakerAnimatorView is missing from the inflated layout, because a
        // null View cannot be cast to LottieAnimationView.
        findCachedView(R.id.speakerAnimatorView).also {
            (it as LottieAnimationView).playAnimation()
        }
    }

    fun stopSpeakerAnimation() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15207).isSupported) {
            return
        }
        // Cancelling leaves the animation on its current frame, and setting progress to 0
        // afterwards puts the speaker back on its first frame.
        findCachedView(R.id.speakerAnimatorView).also {
            (it as LottieAnimationView).cancelAnimation()
        }
        findCachedView(R.id.speakerAnimatorView).also {
            (it as LottieAnimationView).progress = 0F
        }
    }

    override val attach: View? get() {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15205)
        if (result.isSupported) {
            return result.result as View?
        }
        return attachableImpl.attach
    }

    init {
        // Inflating with attachToRoot set to true adds the layout's views as children of this
        // view, which is where findCachedView searches.
        LayoutInflater.from(context).inflate(R.layout.view_instruction_audio, this, true)
        // setAudioPlayEntity depends on this stored result and skips the hand-off when it is null.
        attachable = attachTo(this)
        setAudioStateChangedListener {
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 15203).isSupported) {
                return@setAudioStateChangedListener
            }
            if (it) {
                playSpeakerAnimation()
            } else {
                stopSpeakerAnimation()
            }
        }
    }


    override fun setAudioPlayEntity(entity: AudioEntity, callback: AudioAttachCallback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(entity, callback), this, changeQuickRedirect, false, 15214).isSupported) {
            return
        }
        attachable?.setAudioPlayEntity(entity, callback)
        // Assigned after the hand-off, whether or not attachable was null.
        this.entity = entity
    }

    override fun attachTo(target: View): AudioAttachable<View>? {
        val result = PatchProxy.proxy(arrayOf<Any>(target), this, changeQuickRedirect, false, 15210)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as AudioAttachable<View>?
        }
        return attachableImpl.attachTo(target)
    }

    override fun playAudio(startTimeMs: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(startTimeMs), this, changeQuickRedirect, false, 15211).isSupported) {
            return
        }
        attachableImpl.playAudio(startTimeMs)
    }

    override fun autoPlay(isAutoPlay: Boolean, startTimeMs: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(isAutoPlay, startTimeMs), this, changeQuickRedirect, false, 15208).isSupported) {
            return
        }
        attachableImpl.autoPlay(isAutoPlay, startTimeMs)
    }

    override fun isPlaying(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15213)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return attachableImpl.isPlaying()
    }

    /**
     * Works like the container's findCachedView: an id that is found is served from viewCache
     * afterwards, while a missing id is searched again on each call.
     */
    fun findCachedView(@IdRes resId: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any>(resId), this, changeQuickRedirect, false, 15209)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        val cachedView = viewCache!![resId]
        return cachedView ?: findViewById<View>(resId).apply {
            viewCache!![resId] = this
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
