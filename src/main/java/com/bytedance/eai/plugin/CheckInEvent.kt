/*
 * Holds one check-in status, INIT unless one is given, and gives equals, hashCode and toString
 * value semantics on that status alone. Before each override runs its own body, it asks PatchProxy
 * whether a patch handles the call and, if so, returns the patch result instead.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.course.plugin.checkin.CheckInStatus

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

 class CheckInEvent(@JvmField var status: CheckInStatus = CheckInStatus.INIT) {

  companion object {
       
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun equals(other: Any?): Boolean {val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this,
                changeQuickRedirect, false, 13592)
       if (result.isSupported) {
           return result.result as Boolean;
       }
   
            if (this === other) return true
            if (other !is CheckInEvent) return false
            // Equality rests only on status, which is a mutable var, so an event used as a hash
            // key must not change status after it is stored.
            return status == other.status
   }

  override fun hashCode(): Int { val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect,
                false, 13591)
       if (result.isSupported) {
           return result.result as Int;
       }
  return status?.hashCode() ?: 0}

  override fun toString(): String { val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this,
                changeQuickRedirect, false, 13595)
       if (result.isSupported) {
           return result.result as String;
       }

 return "CheckInEvent(status=$status)"}
}
