/*
 * Reward view model states; the fragment reacts only to TREASURECHEST_SUCCESS.
 */
package com.bytedance.eai.course.plugin.reward

enum class RewardInStatus {
    INIT, TREASURECHEST_SUCCESS
}
