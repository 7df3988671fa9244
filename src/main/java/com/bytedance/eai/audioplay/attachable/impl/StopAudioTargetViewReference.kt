/*
 * Exposes one AudioAttachableByView's targetView as a mutable Kotlin property reference, routing
 * get and set through the receiver cast to that class, while getName, getOwner and getSignature
 * report the property's name, declaring class and JVM getter.
 */
package com.bytedance.eai.audioplay.attachable.impl

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to AudioAttachableByView.targetView, used by stopAudio.
class StopAudioTargetViewReference internal constructor(receiver: AudioAttachableByView?) : MutablePropertyReference0(receiver) {

    override fun get(): Any? {
        return (receiver as AudioAttachableByView).targetView
    }

    override fun getName(): String {
        return "targetView"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(AudioAttachableByView::class.java)
    }

    /**
     * No arguments, returning android.view.View, as the targetView getter does.
     */
    override fun getSignature(): String {
        return "getTargetView()Landroid/view/View;"
    }

    /**
     * The cast requires a non-null View; null fails.
     */
    override fun set(value: Any?) {
        (receiver as AudioAttachableByView).targetView = value as View
    }
}
