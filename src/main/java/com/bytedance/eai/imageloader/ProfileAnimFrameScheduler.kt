/*
 * Singleton that configures a_2 with 1, its name and a sequence rising from 0 to 5 and back to 1.
 */
package com.bytedance.eai.imageloader

object ProfileAnimFrameScheduler : com.bytedance.lighten.core.a_2(
    1,
    "profile-anim-frame-scheduler",
    intArrayOf(0, 1, 2, 3, 4, 5, 4, 3, 2, 1)
)
