/*
 * Three answer modes, NORMAL, WRONG and RIGHT, carrying no extra data.
 */
package com.bytedance.eai.game.arena.question

enum class AnsMode {
  NORMAL, WRONG, RIGHT
}
