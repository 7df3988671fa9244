/*
 * Names seven step kinds, from INIT_AUDIO and FEED_AUDIO through ADD_COIN and SEND_VIDEO to
 * FINISH_ANS and REANSWER.
 */
package com.renrazo.campai.course.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

enum class LayerStepType {
    INIT_AUDIO,
    FEED_AUDIO,
    SHOW_ENCOURAGE,
    ADD_COIN,
    SEND_VIDEO,
    FINISH_ANS,
    REANSWER;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
