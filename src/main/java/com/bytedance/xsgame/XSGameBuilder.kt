/*
 * Collects a game id, a SurfaceView or TextureView, extra params and launch options through
 * chained setters. build() then checks them and hands them to a LiteHost or a LiveStreamHost,
 * chosen by the surface type. The view's drawing surface is wrapped as a SurfaceHolder before the
 * host is created. Width and height are passed as 0, the only value this class gives them.
 */
package com.bytedance.xsgame

import android.content.ContextWrapper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import com.bytedance.xsgame.bridge.LiveStreamHost
import com.bytedance.xsgame.bridge.LiteHost
import com.lanrotec.TextureViewHolder
import org.json.JSONObject

class XSGameBuilder(wrapper: ContextWrapper) {

    lateinit var gameId: String
    lateinit var view: View
    private lateinit var surfaceHolder: SurfaceHolder

    private var width = 0
    private var height = 0
    /**
     * Extra params merged into the host. A later withParams call overwrites earlier keys, and the
     * launchOption key holds the most recent launch option.
     */
    private val params: MutableMap<String, Any> = mutableMapOf()
    private var launchOption: JSONObject = JSONObject()
    private var surfaceType: SurfaceType = SurfaceType.LITE

    private val context: ContextWrapper = wrapper

    fun withSurfaceType(surfaceType: SurfaceType): XSGameBuilder {
        this.surfaceType = surfaceType
        return this
    }

    fun withGameId(id: String): XSGameBuilder {
        this.gameId = id
        return this
    }

    fun withView(gameView: View): XSGameBuilder {
        this.view = gameView
        return this
    }

    fun withParams(params: Map<String, Any>): XSGameBuilder {
        this.params.putAll(params)
        return this
    }

    fun withLaunchOption(option: JSONObject): XSGameBuilder {
        this.launchOption = option
        // Stored under "launchOption" so the host receives it inside params. A later withParams
        // call that uses that key replaces it.
        this.params["launchOption"] = this.launchOption
        return this
    }

    fun build(): GameHost {
        // The lateinit checks make build() fail fast with IllegalArgumentException if withGameId
        // or withView was never called.
        if (!::gameId.isInitialized) throw IllegalArgumentException("gameId must not null !")
        if (!::view.isInitialized) throw IllegalArgumentException("gameView must not null !")

        if ((view !is SurfaceView && view !is TextureView)) {
            throw IllegalArgumentException("gameView must be SurfaceView or TextureView")
        }

        // A TextureView has no holder of its own, so it is wrapped to give both host types the
        // same SurfaceHolder interface.
        if (view is SurfaceView) {
            surfaceHolder = (view as SurfaceView).holder
        } else if (view is TextureView) {
            surfaceHolder = TextureViewHolder(view as TextureView)
        }

        val host: GameHost = when(surfaceType) {
            SurfaceType.LITE -> {
               LiteHost(context).apply {
                   id = gameId
                   gameView = view
                   this.surfaceHolder = this@XSGameBuilder.surfaceHolder
                   width = this@XSGameBuilder.width
                   height = this@XSGameBuilder.height
                   extraParams = params
               }
            }
            SurfaceType.LIVE_STREAM -> {
               LiveStreamHost(context).apply {
                   setGameId(gameId)
                   setGameView(view)
                   setSurfaceHolder(surfaceHolder)
                   viewWidth = width
                   viewHeight = height
                   setGameOptions(params)
               }
            }
        }

        return host
    }

}
