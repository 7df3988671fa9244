/*
 * Passes the engine's pause to the cover scheduler's notifyGamePause as its callback; nothing is
 * called when the scheduler is null.
 */
package com.bytedance.eai.plugin

import kotlinx.coroutines.CoroutineScope

object GamePluginFragmentOnPause {
    suspend fun run(thisRef : GamePluginFragment, scope: CoroutineScope) {
        thisRef.coverScheduler?.notifyGamePause {
            thisRef.gameEngine?.pause()
        }
    }
}
