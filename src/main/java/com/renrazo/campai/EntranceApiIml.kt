/*
 * Implements EntranceApi's isInitAppLog by returning AppLogHelper.isInitialized(), unless a
 * PatchProxy redirect takes the call and supplies the Boolean itself.
 */
package com.renrazo.campai

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.api.entrance.EntranceApi
import com.renrazo.campai.applog.AppLogHelper

class EntranceApiIml : EntranceApi {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun isInitAppLog(): Boolean {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13333)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as Boolean
    }
    return AppLogHelper.isInitialized()
  }
}
