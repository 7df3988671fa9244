/*
 * Wraps an optional message string as an event whose equality, hash and text depend only on that
 * message. Each of the three overrides returns a PatchProxy patch result when one is supported.
 */
package com.bytedance.eai.plugin

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

 class VideoShowAgainDialogEvent(@JvmField val msg: String? = "") {

  companion object {
       
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun equals(other: Any?): Boolean {val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this,
                changeQuickRedirect, false, 14505)
       if (result.isSupported) {
           return result.result as Boolean;
       }
   
            if (this === other) return true
            if (other !is VideoShowAgainDialogEvent) return false
            // msg may be null. Kotlin's == treats two nulls as equal and hashCode maps null to 0,
            // so events with null messages stay consistent with each other.
            return msg == other.msg
   }

  override fun hashCode(): Int { val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect,
                false, 14504)
       if (result.isSupported) {
           return result.result as Int;
       }
  return msg?.hashCode() ?: 0}

  override fun toString(): String { val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this,
                changeQuickRedirect, false, 14507)
       if (result.isSupported) {
           return result.result as String;
       }

 return "VideoShowAgainDialogEvent(msg=$msg)"}
}
