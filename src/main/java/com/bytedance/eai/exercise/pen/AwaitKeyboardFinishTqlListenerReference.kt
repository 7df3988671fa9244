/*
 * Exposes FloatKeyBoardWidget's tqlKeyboardListener as a bound, mutable Kotlin property reference.
 * get and set go straight to the receiver widget, while name, getOwner and getSignature describe
 * the property for reflection. get and getOwner first ask PatchProxy whether a hot-patch redirect
 * held in changeQuickRedirect handles the call, and only when it reports isSupported does the
 * patch result replace the normal body.
 */
package com.bytedance.eai.exercise.pen

import com.bytedance.eai.tqlpen.PenMessageListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class AwaitKeyboardFinishTqlListenerReference internal constructor(receiver: FloatKeyBoardWidget) : MutablePropertyReference0(receiver) {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun get(): Any? {
        val patch = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10103)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as FloatKeyBoardWidget).tqlKeyboardListener
    }

    /**
     * The cast requires a non-null PenMessageListener, so passing null or any other type throws
     * instead of clearing the property.
     */
    override fun set(value: Any?) {
        (receiver as FloatKeyBoardWidget).tqlKeyboardListener = value as PenMessageListener
    }

    override val name: String
        get() = "tqlKeyboardListener"

    override fun getOwner(): KDeclarationContainer {
        val patch = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10104)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else FloatKeyBoardWidget::class
    }

    /**
     * JVM descriptor of the widget's getter: no arguments, returning PenMessageListener.
     */
    override fun getSignature(): String = "getTqlKeyboardListener()Lcom/bytedance/eai/tqlpen/PenMessageListener;"
}
