package com.bytedance.eai.xspace.event

/** Posted on the message bus when a lesson's quit dialog shows (true) or closes (false). */
class QuitDialogEvent(val isShowing: Boolean) {
    /** The older scenes' name: true while the dialog asks whether to quit (playback holds), false once it closes. */
    val shouldQuit: Boolean
        get() = isShowing
}
