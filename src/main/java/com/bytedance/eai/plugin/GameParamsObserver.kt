/*
 * Starts a game each time a new GameParams value is observed. It stamps the fragment's event time,
 * builds a game engine bound to the fragment's TextureView from the parameters, and loads it with
 * a GameLoadCallbackImpl that reports back through this observer's fragment.
 */
package com.bytedance.eai.plugin

import android.view.TextureView
import androidx.lifecycle.Observer
import com.bytedance.eai.plugin.model.GameParams
import com.bytedance.xsgame.XSGameBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class GameParamsObserver(val fragment: GamePluginFragment) : Observer<GameParams> {
    override fun onChanged(params: GameParams) {
        startGame(params)
    }

    fun startGame(params: GameParams) {
        if (PatchProxy.proxy(arrayOf(params), this, changeQuickRedirect, false, 13953).isSupported) {
            return
        }
        // 开始游戏任务流
        fragment.lastEventTime = System.currentTimeMillis()

        // The fragment must be attached and have a view, because requireActivity and requireView
        // throw otherwise; each call replaces any earlier engine reference.
        fragment.gameEngine = XSGameBuilder(fragment.requireActivity())
            .withGameId(params.gameId)
            .withView(fragment.requireView().findViewById<TextureView>(R.id.ow))
            .withSurfaceType(params.surfaceType)
            .withLaunchOption(params.launchOption)
            .withParams(params.extra)
            .build()

        val loadStartTime = System.currentTimeMillis()
        // Load is skipped if gameEngine is null, and the start time is taken after the build, so
        // build time is not counted.
        fragment.gameEngine?.load(GameLoadCallbackImpl(this, params, loadStartTime))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
