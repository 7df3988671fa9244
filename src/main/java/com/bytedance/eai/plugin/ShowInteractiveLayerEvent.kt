/*
 * Carries a video pendant together with a video time and gives the pair value semantics, so
 * equals, hashCode and toString all use both fields. Each override lets a supported PatchProxy
 * patch answer first.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.api.VideoPendantEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

 class ShowInteractiveLayerEvent(@JvmField val pendant: VideoPendantEntity, @JvmField val currentVideoTime: Int) {

  companion object {
       
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun equals(other: Any?): Boolean {val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this,
                changeQuickRedirect, false, 14290)
       if (result.isSupported) {
           return result.result as Boolean;
       }
   
            if (this === other) return true
            if (other !is ShowInteractiveLayerEvent) return false
            // The pendant, compared with its own equals, and the integer time must both match for
            // two events to be equal.
            return pendant == other.pendant &&
                    currentVideoTime == other.currentVideoTime
   }

  override fun hashCode(): Int { val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect,
                false, 14289)
       if (result.isSupported) {
           return result.result as Int;
       }
  var hash = pendant?.hashCode() ?: 0
 // This is the usual 31-multiplier mix, and an Int hashes to its own value. For example, a pendant
 // hash of 2 and currentVideoTime 5 give 31 * 2 + 5 = 67.
 hash = 31 * hash + currentVideoTime.hashCode()

 return hash}

  override fun toString(): String { val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this,
                changeQuickRedirect, false, 14292)
       if (result.isSupported) {
           return result.result as String;
       }

 return "ShowInteractiveLayerEvent(pendant=$pendant, currentVideoTime=$currentVideoTime)"}
}
