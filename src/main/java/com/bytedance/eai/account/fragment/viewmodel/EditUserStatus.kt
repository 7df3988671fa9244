/*
 * Holds a mutable user-info status, starting at INIT, plus a message that defaults to empty.
 */
package com.bytedance.eai.account.fragment.viewmodel

import com.meituan.robust.ChangeQuickRedirect

data class EditUserStatus(
    var status: UserInfoStatus = UserInfoStatus.INIT,
    var msg: String = ""
) {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
