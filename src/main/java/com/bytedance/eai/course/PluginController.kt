package com.bytedance.eai.course

/**
 * The placement test screen as its scene plugins see it: moving on, coins, boxes, leaving. The
 * calls a plugin makes through BasePluginFragment map onto the screen's own ones.
 */
interface PluginController {
    fun nextScene(isAutoJump: Boolean = true)
    fun onAddCoin(count: Int, playAnimation: Boolean)
    fun onExit()
    fun openBox(boxId: String, z: Boolean)
    fun onReset()
    fun isSkippable(): Boolean

    fun addLessonCoin(count: Int, playAnimation: Boolean) = onAddCoin(count, playAnimation)
    fun openBox(boxId: String) = openBox(boxId, false)
    fun refreshPlugin() {}
    fun nextPlugin(isAutoJump: Boolean) = nextScene(isAutoJump)
    fun completePlugin() = nextScene(false)
    fun isLastPlugin(): Boolean = false
}
