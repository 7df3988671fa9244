/*
 * Supplies a bound mutable reference to OralBlankExercise.voiceData, naming it "voiceData" and
 * giving its getter's JVM descriptor as the signature. Reads and owner lookups defer to a
 * supported PatchProxy result when one exists and otherwise use the receiver or its class.
 * Assignments always go straight to the receiver.
 */
package com.bytedance.eai.exercise.oralblank

import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/** Bound mutable reference to [OralBlankExercise.voiceData]. */
class GetTagVoiceData internal constructor(
    receiver: OralBlankExercise
) : MutablePropertyReference0(receiver) {

    override val name: String
        get() = "voiceData"

    /**
     * Returns the PatchProxy result, which may be null, when isSupported is true. Otherwise it
     * returns OralBlankExercise::class.
     */
    override fun getOwner(): KDeclarationContainer? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10010)
        if (result.isSupported) {
            return result.result as KDeclarationContainer?
        } else {
            return OralBlankExercise::class
        }
    }

    override fun getSignature(): String = "getVoiceData()Lcom/bytedance/eai/oralengine/voicetest2/VoiceTestResponse;"

    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10009)
        if (result.isSupported) {
            return result.result
        } else {
            return (receiver as OralBlankExercise).voiceData
        }
    }

    /**
     * Unguarded by PatchProxy, so every call assigns the receiver. Passing null or a
     * non-VoiceTestResponse makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as OralBlankExercise).voiceData = value as VoiceTestResponse
    }

    /**
     * Null unless assigned outside this class; every PatchProxy.proxy call in this class reads it.
     */
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
