/*
 * Stages of a challenge, set by ChallengeFragment as it shows each view; INIT holds until a stage
 * is shown.
 */
package com.renrazo.campai.course.plugin.challenge

import com.meituan.robust.ChangeQuickRedirect

enum class ChallengeProgress {
    INIT, Prepare, Main, Report;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
