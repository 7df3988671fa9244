/*
 * Wraps the String property blankWord of one OralBlankExercise as a bound mutable property
 * reference whose name and getter descriptor are fixed. Every operation starts with a
 * PatchProxy.proxy call and returns the proxy outcome when isSupported is true. Otherwise getOwner
 * returns OralBlankExercise::class, get reads blankWord, and set writes it.
 */
package com.bytedance.eai.exercise.oralblank

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/** Bound mutable reference to [OralBlankExercise.blankWord]. */
class NeedCompletionBlankWord internal constructor(
    receiver: OralBlankExercise
) : MutablePropertyReference0(receiver) {

    override val name: String
        get() = "blankWord"

    override fun getOwner(): KDeclarationContainer? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10016)
        if (result.isSupported) {
            return result.result as KDeclarationContainer?
        } else {
            return OralBlankExercise::class
        }
    }

    override fun getSignature(): String = "getBlankWord()Ljava/lang/String;"

    /**
     * Falls back to the receiver's blankWord only when the PatchProxy result is not supported.
     */
    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10015)
        if (result.isSupported) {
            return result.result
        } else {
            return (receiver as OralBlankExercise).blankWord
        }
    }

    /**
     * A supported proxy result leaves blankWord unchanged. Otherwise the value is cast to a
     * non-null String, so null or a non-String throws.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10014).isSupported) {
            return
        }
        (receiver as OralBlankExercise).blankWord = value as kotlin.String
    }

    /**
     * Starts null and is only assigned from outside this class. All proxy calls here pass it to
     * PatchProxy.
     */
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
