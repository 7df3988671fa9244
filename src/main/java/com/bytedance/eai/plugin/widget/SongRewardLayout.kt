/*
 * Presents a reward screen: a background bitmap shown through a blur view, with two alpha-video
 * players stacked on top, one for the reward clip and one for its title. playEntities loads both
 * sources up front. showReward later shows the background and starts both players without looping;
 * it sets no source itself, so it plays whatever playEntities loaded. The started flag lets
 * showReward start playback only once per instance. pausePlayers, resumePlayers and resetPlayers
 * act on both players together.
 */
package com.bytedance.eai.plugin.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.alphaplayer.load.AlphaPlayerEntity
import com.bytedance.eai.alphaplayer.widget.AlphaPlayerView
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.uikit.widget.BlurView
import com.renrazo.campai.R

import java.util.HashMap

class SongRewardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Set only after both models are confirmed, and never cleared in this class, not even by
     * resetPlayers.
     */
    private var started = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_song_reward, this, true)
    }

    fun playEntities(rewardEntity: AlphaPlayerEntity?, titleEntity: AlphaPlayerEntity?) {
        // Both entities must carry a model; if either is missing, neither player is prepared.
        if (rewardEntity?.model == null || titleEntity?.model == null) {
            return
        }
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).init(true)
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).setVideoSource(rewardEntity.model!!, rewardEntity.videoPath)

        (getCachedView(R.id.rewardTitlePlayerView) as AlphaPlayerView).init(true)
        (getCachedView(R.id.rewardTitlePlayerView) as AlphaPlayerView).setVideoSource(titleEntity.model!!, titleEntity.videoPath)
    }

    fun showReward(bgBitmap: Bitmap?, rewardEntity: AlphaPlayerEntity?, titleEntity: AlphaPlayerEntity?, listener: AlphaPlayerListener) {
        Logger2.debug("SongRewardLayout", "SongPluginFragment   SHOW() bgBitmap:${bgBitmap}" + "  entity${rewardEntity?.model}" + "  entityTitle:${titleEntity?.model} ")
        if (started) {
            return
        }
        (getCachedView(R.id.imageBgView) as ImageView).setImageBitmap(bgBitmap)
        (getCachedView(R.id.blurView) as BlurView).setBlurredView((getCachedView(R.id.imageBgView) as ImageView))
        if (rewardEntity?.model == null || titleEntity?.model == null) {
            return
        }
        started = true
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).setLoop(false)
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).setVideoActionListener(listener)
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).start()

        (getCachedView(R.id.rewardTitlePlayerView) as AlphaPlayerView).setLoop(false)
        (getCachedView(R.id.rewardTitlePlayerView) as AlphaPlayerView).start()
    }


    /**
     * Each player is torn down in the same order: stop, detach the listener, release.
     */
    fun resetPlayers() {
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).stop()
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).clearVideoActionListener()
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).release()

        (getCachedView(R.id.rewardTitlePlayerView) as AlphaPlayerView).stop()
        (getCachedView(R.id.rewardTitlePlayerView) as AlphaPlayerView).clearVideoActionListener()
        (getCachedView(R.id.rewardTitlePlayerView) as AlphaPlayerView).release()
    }

    fun pausePlayers() {
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).pause()
        (getCachedView(R.id.rewardTitlePlayerView) as AlphaPlayerView).pause()
    }
    fun resumePlayers() {
        (getCachedView(R.id.rewardPlayerView) as AlphaPlayerView).resume()
        (getCachedView(R.id.rewardTitlePlayerView) as AlphaPlayerView).resume()
    }

    // Finds child views by id once and caches them.
    fun getCachedView(index: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(index, { findViewById(index) })
    }

    companion object
}
