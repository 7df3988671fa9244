package com.renrazo.campai.guix.widget

/** Told when a popup view (the coin flip) has finished and may be removed. */
interface OnDismissListener {
    fun onDismiss()
}
