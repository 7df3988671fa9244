package com.bytedance.eai.guix.widget

/** Told by CommonAddWeChatView which copy step was done; [finished] when no step remains. */
interface OnCompleteListener {
    fun onComplete(type: CopyType, finished: Boolean)
}
