/*
 * Pairs a song permission status, INIT by default, with a permission string, and compares, hashes
 * and prints events by both values. A PatchProxy patch may answer each of these calls before the
 * body runs.
 */
package com.bytedance.eai.plugin

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

 class SongPermissionEvent(@JvmField var status: SongPermissionStatus =
                  SongPermissionStatus.INIT,
          @JvmField var permission: String = "") {

  companion object {
       
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun equals(other: Any?): Boolean {val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this,
                changeQuickRedirect, false, 14295)
       if (result.isSupported) {
           return result.result as Boolean;
       }
   
            if (this === other) return true
            if (other !is SongPermissionEvent) return false
            // Both fields are mutable vars, so an event's equality and hash change if either one
            // is reassigned after the event is stored in a hashed collection.
            return status == other.status &&
                    permission == other.permission
   }

  override fun hashCode(): Int { val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect,
                false, 14294)
       if (result.isSupported) {
           return result.result as Int;
       }
  var hash = status?.hashCode() ?: 0
 // Combines the two hashes as 31 * status hash + permission hash. For example, a status hash of 3
 // and a permission hash of 7 give 100.
 hash = 31 * hash + (permission?.hashCode() ?: 0)

 return hash}

  override fun toString(): String { val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this,
                changeQuickRedirect, false, 14298)
       if (result.isSupported) {
           return result.result as String;
       }

 return "SongPermissionEvent(status=$status, permission=$permission)"}
}
