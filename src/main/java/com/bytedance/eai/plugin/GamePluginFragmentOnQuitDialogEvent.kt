/*
 * Reacts to the quit dialog's visibility: when shown, it pauses the engine through the cover
 * scheduler; when hidden, it starts and then destroys the engine and notifies the scheduler to
 * resume.
 */
package com.bytedance.eai.plugin

import kotlinx.coroutines.CoroutineScope

object GamePluginFragmentOnQuitDialogEvent {
    suspend fun run(thisRef : GamePluginFragment, isShow: Boolean, scope: CoroutineScope) {
        if (isShow) {
            thisRef.coverScheduler?.notifyGamePause {
                thisRef.gameEngine?.pause()
            }
        } else {
            thisRef.gameEngine?.start()
            thisRef.gameEngine?.destroy()
            // The resume callback is empty, so on this path only the scheduler itself reacts.
            thisRef.coverScheduler?.notifyGameResume {
            }
        }
    }
}
