/*
 * Presents OralBlankExercise.voiceData as a bound mutable property reference, reporting the name
 * "voiceData" and the JVM descriptor of its getter. Owner lookup and reads go through a PatchProxy
 * check first and fall back to the receiver only when that check is unsupported. Writes skip the
 * check.
 */
package com.bytedance.eai.exercise.oralblank

import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/** Bound mutable reference to [OralBlankExercise.voiceData]. */
class GetOralSegmentsVoiceData internal constructor(
    receiver: OralBlankExercise
) : MutablePropertyReference0(receiver) {

    override val name: String
        get() = "voiceData"

    /**
     * If PatchProxy reports isSupported, its result is returned as the owner and may be null.
     * Otherwise the owner is OralBlankExercise::class.
     */
    override fun getOwner(): KDeclarationContainer? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10003)
        if (result.isSupported) {
            return result.result as KDeclarationContainer?
        } else {
            return OralBlankExercise::class
        }
    }

    override fun getSignature(): String = "getVoiceData()Lcom/bytedance/eai/oralengine/voicetest2/VoiceTestResponse;"

    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10002)
        if (result.isSupported) {
            return result.result
        } else {
            return (receiver as OralBlankExercise).voiceData
        }
    }

    /**
     * Writes always reach the receiver because no PatchProxy check guards them. A null or wrongly
     * typed value throws at the VoiceTestResponse cast.
     */
    override fun set(value: Any?) {
        (receiver as OralBlankExercise).voiceData = value as VoiceTestResponse
    }

    /**
     * Null by default and not assigned in this class, so all three PatchProxy calls here receive
     * whatever the field holds.
     */
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
