package com.renrazo.campai.xspace.event

/** Posted on the message bus when the lesson's quit dialog shows or closes; [type] names the dialog. */
class QuitDialogEvent @JvmOverloads constructor(@JvmField val isShow: Boolean, @JvmField val type: Int = 0) {
    val isShowing: Boolean
        get() = isShow
    val showQuitDialog: Boolean
        get() = isShow
}
