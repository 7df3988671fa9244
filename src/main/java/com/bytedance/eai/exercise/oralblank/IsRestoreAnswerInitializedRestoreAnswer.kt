/*
 * Exposes the restoreAnswer property of one OralBlankExercise as a bound mutable property
 * reference with a fixed name and getter descriptor. getOwner, get and set each call
 * PatchProxy.proxy before doing their own work. When the proxy reports isSupported, its result is
 * returned, or for set the write is skipped. Otherwise the receiver or OralBlankExercise::class is
 * used.
 */
package com.bytedance.eai.exercise.oralblank

import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/** Bound mutable reference to [OralBlankExercise.restoreAnswer]. */
class IsRestoreAnswerInitializedRestoreAnswer internal constructor(
    receiver: OralBlankExercise
) : MutablePropertyReference0(receiver) {

    override val name: String
        get() = "restoreAnswer"

    override fun getOwner(): KDeclarationContainer? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10013)
        if (result.isSupported) {
            return result.result as KDeclarationContainer?
        } else {
            return OralBlankExercise::class
        }
    }

    override fun getSignature(): String = "getRestoreAnswer()Lcom/bytedance/edu/campai/model/nano/TestAnswerV2;"

    /**
     * If no proxy result is supported, this reads restoreAnswer from the receiver, which the
     * constructor guarantees is an OralBlankExercise.
     */
    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10012)
        if (result.isSupported) {
            return result.result
        } else {
            return (receiver as OralBlankExercise).restoreAnswer
        }
    }

    /**
     * The value is passed to PatchProxy in a one-element array. If that is supported, the receiver
     * keeps its old restoreAnswer. Otherwise a null or non-TestAnswerV2 value throws at the cast.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10011).isSupported) {
            return
        }
        (receiver as OralBlankExercise).restoreAnswer = value as TestAnswerV2
    }

    /**
     * Null by default and never assigned in this class. Each of the three proxy calls here passes
     * it through.
     */
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
