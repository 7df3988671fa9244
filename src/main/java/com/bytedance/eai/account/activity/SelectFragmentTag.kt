/*
 * Two constants, ONE_KEY and Mobile, plus a static patch redirect field.
 */
package com.bytedance.eai.account.activity

import com.meituan.robust.ChangeQuickRedirect

enum class SelectFragmentTag {
    ONE_KEY, Mobile;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
