/*
 * Exposes the submitView of a single ExerciseGroupPager through a bound property reference whose
 * get returns that view on demand. getOwner and get each defer to PatchProxy when it reports
 * isSupported. Otherwise they fall back to the pager's class and its current submitView.
 */
package com.bytedance.eai.plugin.page

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class BaseControllerSwitchAndCreateViewSubmitView internal constructor(receiver: ExerciseGroupPager) : PropertyReference0(receiver) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The signature names the JVM getter and its ImageView return type, and it must agree with
     * name below.
     */
    override fun getSignature(): String = "getSubmitView()Landroid/widget/ImageView;"

    override fun getOwner(): KDeclarationContainer {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14923)
        if (proxyResult.isSupported) {
            return proxyResult.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(ExerciseGroupPager::class.java)
    }

    override val name: String get() = "submitView"

    override fun get(): Any? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14922)
        if (proxyResult.isSupported) {
            return proxyResult.result
        }
        // No value is stored here; each call reads the pager's submitView afresh. The cast cannot
        // fail for receivers passed through the constructor.
        return (receiver as ExerciseGroupPager).submitView
    }

}
