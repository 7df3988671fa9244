/*
 * Contract that a built game host fulfils: loading through a callback, a pause, resume, exit and
 * destroy lifecycle, and a message channel that may be absent.
 */
package com.bytedance.xsgame

import com.lanrotec.game.IGameMessageChannel
import com.lanrotec.minigame.base.IMiniGame
import com.lanrotec.minigame.base.IMiniGameResourceManager

interface GameHost {

    fun start()

    fun load(callback: IMiniGameResourceManager.GameLoadCallback<IMiniGame>)

    fun pause()

    fun resume()

    fun exit()

    fun destroy()

    /**
     * 获取游戏消息通道
     */
    fun getMessageChannel(): IGameMessageChannel?
}
