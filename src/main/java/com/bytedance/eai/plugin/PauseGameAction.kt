/*
 * A no-argument function object that pauses the fragment's current game engine and does nothing
 * when no engine has been built.
 */
package com.bytedance.eai.plugin

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PauseGameAction(private val fragment: GamePluginFragment) : () -> Unit {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13970).isSupported) {
            return
        }
        fragment.gameEngine?.pause()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
