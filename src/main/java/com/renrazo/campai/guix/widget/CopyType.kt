/*
 * Tells an OnCompleteListener which of CommonAddWeChatView's two copy buttons was clicked.
 */
package com.renrazo.campai.guix.widget

import com.meituan.robust.ChangeQuickRedirect

enum class CopyType{
        CopyWeChat,
        CopyCode;

        companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
        }
}
