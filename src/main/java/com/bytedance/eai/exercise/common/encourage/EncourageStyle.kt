/*
 * Contract for one encouragement's look and sound: colour and drawable references plus audio and
 * asset paths.
 */
package com.bytedance.eai.exercise.common.encourage

interface EncourageStyle {
    val gradientColor: IntArray
    val cornerRound: Int
    val shadowColor: Int
    val id: Int
    val audioEffect: String
    val thumbAssetsFolder: String
}
