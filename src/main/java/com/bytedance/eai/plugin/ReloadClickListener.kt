/*
 * On click, ends the plugin from inside the fragment's lifecycle scope. If a cover scheduler
 * exists, it is told the game ended and the plugin context is finished in its callback; otherwise
 * the context is finished at once.
 */
package com.bytedance.eai.plugin

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.launch

class ReloadClickListener(private val fragment: GamePluginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 13987).isSupported) {
            return
        }
        fragment.lifecycleScope.launch {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13984).isSupported) {
                return@launch
            }
            // 有封面调度时先通知游戏结束，再关闭
            fragment.coverScheduler?.notifyGameEnd {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13983).isSupported) {
                    return@notifyGameEnd
                }
                // Here, finishing waits for the scheduler to run this callback, so if it never
                // runs, the plugin stays open.
                fragment.gamePluginContext.finish()
            } ?: fragment.gamePluginContext.finish()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
