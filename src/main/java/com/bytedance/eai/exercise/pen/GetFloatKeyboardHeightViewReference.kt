/*
 * Exposes FloatKeyBoardWidget's floatKeyboardView as a bound, mutable property reference so it can
 * be read or assigned through the reflection interfaces. get and getOwner first consult PatchProxy
 * with changeQuickRedirect and return the patch result when it reports isSupported. Otherwise get
 * reads the widget's field and getOwner returns the widget class, while name and getSignature give
 * the property name and its JVM getter descriptor.
 */
package com.bytedance.eai.exercise.pen

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class GetFloatKeyboardHeightViewReference internal constructor(receiver: FloatKeyBoardWidget) : MutablePropertyReference0(receiver) {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun get(): Any? {
        val patch = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10106)
        return if (patch.isSupported) {
            patch.result
        } else (receiver as FloatKeyBoardWidget).floatKeyboardView
    }

    /**
     * The cast requires a non-null FloatKeyboardView; anything else throws.
     */
    override fun set(value: Any?) {
        (receiver as FloatKeyBoardWidget).floatKeyboardView =
            value as com.bytedance.eai.exercise.pen.FloatKeyboardView
    }

    override val name: String
        get() = "floatKeyboardView"

    override fun getOwner(): KDeclarationContainer {
        val patch = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10107)
        return if (patch.isSupported) {
            patch.result as KDeclarationContainer
        } else FloatKeyBoardWidget::class
    }

    override fun getSignature(): String = "getFloatKeyboardView()Lcom/bytedance/eai/exercise/pen/FloatKeyboardView;"
}
