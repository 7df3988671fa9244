/*
 * Lets callers treat voiceData of a given OralQuestion as a mutable property reference. Reads and
 * writes hit that captured instance. The owner, name and getter signature describe the same
 * property. A patch installed through PatchProxy can answer get and getOwner in place of this
 * code.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Mutable property reference to OralQuestion.voiceData.
class TextOralModelGetUserAudioUrl1(receiver: OralQuestion) : MutablePropertyReference0(receiver) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun get(): Any? {
    // When PatchProxy returns a supported result, it is used unchanged as the field value.
    val patchRedirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9798)
    return if (patchRedirect.isSupported) {
      patchRedirect.result
    } else {
      return (this.receiver as OralQuestion).voiceData
        }
  }
  
  override fun getOwner(): KDeclarationContainer {
    val patchRedirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9799)
    return if (patchRedirect.isSupported) {
      patchRedirect.result as KDeclarationContainer
    } else {
      // OralQuestion's class is returned as the owner when no patch supplies one.
      return OralQuestion::class
        }
  }
  
  override fun getSignature(): String {
    return "getVoiceData()Lcom/bytedance/eai/oralengine/voicetest2/VoiceTestResponse;"
  }
  
  override fun getName(): String {
    return "voiceData"
  }
  
  /**
   * The write bypasses PatchProxy and stores the value, including null, on the receiver. A value
   * that is not a VoiceTestResponse fails the cast.
   */
  override fun set(value: Any?) {
    (this.receiver as OralQuestion).voiceData = value as VoiceTestResponse?
  }
}
