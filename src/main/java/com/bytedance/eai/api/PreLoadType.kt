/*
 * Lists the resource kinds a preload entry can be: image, video or game.
 */
package com.bytedance.eai.api

enum class PreLoadType {
    IMAGE,
    VIDEO,
    GAME
}
