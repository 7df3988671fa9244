/*
 * Holds one mutable playback speed choice, defaulting to SPEED_100 (1.0x).
 */
package com.bytedance.eai.ttvideo

class SpeedSetting(@JvmField var speed: SupportVideoSpeed = SupportVideoSpeed.SPEED_100)
