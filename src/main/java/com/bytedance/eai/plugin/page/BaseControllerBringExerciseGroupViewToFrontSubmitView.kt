/*
 * Wraps ExerciseGroupPager's submitView as a zero-argument Kotlin property reference bound to one
 * pager instance. getOwner and get each consult PatchProxy first and return its result when
 * isSupported. The name and signature are fixed strings.
 */
package com.bytedance.eai.plugin.page

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class BaseControllerBringExerciseGroupViewToFrontSubmitView internal constructor(receiver: ExerciseGroupPager) : PropertyReference0(receiver) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getSignature(): String = "getSubmitView()Landroid/widget/ImageView;"

    override fun getOwner(): KDeclarationContainer {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14915)
        if (proxyResult.isSupported) {
            return proxyResult.result as KDeclarationContainer
        }
        // The owner is the Kotlin class of ExerciseGroupPager, which matches the receiver type the
        // constructor accepts.
        return Reflection.getOrCreateKotlinClass(ExerciseGroupPager::class.java)
    }

    override val name: String get() = "submitView"

    override fun get(): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14914)
        if (proxyResult.isSupported) {
            return proxyResult.result
        }
        // Reads submitView on every call instead of caching it, so the view current at call time
        // is returned. The cast holds because the constructor only accepts an ExerciseGroupPager.
        return (receiver as ExerciseGroupPager).submitView
    }

}
