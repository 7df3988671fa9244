/*
 * Presents CompleteWordWidget's tqlListener, a PenMessageListener, as a bound mutable property
 * reference with the widget as receiver. get() returns the widget's current listener and set()
 * casts the new value to PenMessageListener and assigns it. getOwner and get defer to a Robust
 * patch through PatchProxy when one reports support.
 */
package com.bytedance.eai.exercise.pen.completeword

import com.bytedance.eai.tqlpen.PenMessageListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to CompleteWordWidget.tqlListener.
class TqlListenerRemoveReference internal constructor(completeWordWidget: CompleteWordWidget) :
    MutablePropertyReference0(completeWordWidget) {

    /**
     * Robust hook; while it is null, no patch intercepts these methods.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override val name: String
        get() = "tqlListener"

    /**
     * Descriptor of the widget's getTqlListener, which reflection uses to identify the property.
     */
    override fun getSignature(): String {
        return "getTqlListener()Lcom/bytedance/eai/tqlpen/PenMessageListener;"
    }

    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10261)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(CompleteWordWidget::class.java)
    }

    override fun get(): Any? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10260)
        if (proxy.isSupported) {
            return proxy.result
        }
        return (receiver as CompleteWordWidget).tqlListener
    }

    /**
     * A null or non-PenMessageListener argument fails the cast and the widget keeps its listener.
     */
    override fun set(obj: Any?) {
        (receiver as CompleteWordWidget).tqlListener = obj as PenMessageListener
    }
}
