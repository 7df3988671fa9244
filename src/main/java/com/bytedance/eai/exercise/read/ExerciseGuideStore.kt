/*
 * Persists a one-way flag in the "GUIDE_RECORD" preferences: isGuideShown reports true until
 * disableGuide has stored false.
 */
package com.bytedance.eai.exercise.read

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.storage.SPUtils

fun disableGuide() {
    SPUtils.getInstance(ApplicationHolder.getApplication(), "GUIDE_RECORD").put("READ_EXERCISE_GUIDE_SHOW", false)
}

fun isGuideShown(): Boolean {
    return SPUtils.getInstance(ApplicationHolder.getApplication(), "GUIDE_RECORD").getBoolean("READ_EXERCISE_GUIDE_SHOW", true)
}
