package com.renrazo.campai.guix.widget

/** Told when a CommonAddWeChatView step was copied; [finished] when no step remains. */
interface OnCompleteListener {
    fun onComplete(type: CopyType, finished: Boolean)
}
