/*
 * Bundles the avatar, radii, border, arc range and duration that RadianProgressView reads.
 */
package com.bytedance.eai.game.arena.entrance.widget

data class PlayerConfig(
  val share: Int,
  // 起止弧度
  val from: Double,
  val to: Double,
  val animDuration: Long,
  val innerRadius: Float,
  val outerRadius: Float,
  val borderWidth: Int,
  val avatarUrl: String,
  val avatarWH: Int
)
