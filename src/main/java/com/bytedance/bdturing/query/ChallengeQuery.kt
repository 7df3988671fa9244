/*
 * Builds the query with type 2 and action "verify". It adds challenge_code only when a code is
 * set, and it records the code in the shared config at construction.
 */
package com.bytedance.bdturing.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.event.LoginEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ChallengeQuery(var challengeCode: Int = 0) : BaseQuery() {
    override fun appendParams(queryBuilder: StringBuilder) {
        val result = PatchProxy.proxy(arrayOf<Any>(queryBuilder), this, patchRedirect3, false, 3966)
        if (result.isSupported) {
            return
        }
        // Zero means no code, so ChallengeQuery() adds nothing while ChallengeQuery(7) passes 7 as
        // challenge_code.
        if (challengeCode != 0) {
            LoginEvent.appendParam(queryBuilder, "challenge_code", challengeCode)
        }
    }

    override val type: Int
        get() = 2

    override val action: String?
        get() = "verify"

    companion object {
        @JvmField
        var patchRedirect3: ChangeQuickRedirect? = null
    }

    init {
        BdTuring.getInstance().config?.setChallengeCode(challengeCode)
    }
}
