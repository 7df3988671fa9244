/*
 * Holds one shared HandsFreeSwitch built with 0 and returns that same instance on every call.
 */
@file:JvmName("HandsFreeSwitchDefaults")

package com.bytedance.eai.exercise.choice

private val DEFAULT_SWITCH =
        HandsFreeSwitch(0)

fun getDefaultSwitch(): HandsFreeSwitch {
    return DEFAULT_SWITCH
}
