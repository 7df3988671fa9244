/*
 * Exposes CompleteWordWidget's audioPlayer as a bound KMutableProperty0, with the widget passed in
 * as receiver. get() reads the widget's player and set() casts the new value to AudioPlayback and
 * stores it. getOwner and get first ask Robust's PatchProxy whether an installed patch handles the
 * call, and return the patch's result when it does.
 */
package com.bytedance.eai.exercise.pen.completeword

import com.bytedance.eai.audioplay.AudioPlayback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to CompleteWordWidget.audioPlayer.
class AudioPlayerOnStopReference internal constructor(completeWordWidget: CompleteWordWidget) :
    MutablePropertyReference0(completeWordWidget) {

    /**
     * Robust hook; while it is null, PatchProxy reports no patch and the plain bodies run.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override val name: String
        get() = "audioPlayer"

    /**
     * JVM name and descriptor of the widget's getter, which reflection uses to match this
     * reference to the real property.
     */
    override fun getSignature(): String {
        return "getAudioPlayer()Lcom/bytedance/eai/audioplay/AudioPlayback;"
    }

    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10251)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CompleteWordWidget::class.java)
    }

    override fun get(): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10250)
        if (proxy.isSupported) {
            return proxy.result
        }
        return (receiver as CompleteWordWidget).audioPlayer
    }

    /**
     * A null or non-AudioPlayback value fails the cast here, before the widget is changed.
     */
    override fun set(obj: Any?) {
        (receiver as CompleteWordWidget).audioPlayer = obj as AudioPlayback
    }
}
