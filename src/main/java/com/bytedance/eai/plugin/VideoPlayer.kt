/*
 * Wires a SimpleMediaView to a new playback entity. The constructor applies the play settings to
 * the entity and attaches the entity to the view, after which setVideoId points that entity at a
 * video. Builder keeps an optional video id; on build it creates the player with settings it makes
 * itself and only then passes the id on, so the id is set after the entity is attached.
 */
package com.bytedance.eai.plugin

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.videoshop.c.b
import com.ss.android.videoshop.h.a_2
import com.ss.android.videoshop.mediaview.SimpleMediaView

 class VideoPlayer(mediaView: SimpleMediaView, playSettings: a_2) {

  companion object {
       
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  private val playEntity: b = b()

    init {
        playEntity.a(playSettings)
        mediaView.setPlayEntity(playEntity)
    }

    fun setVideoId(videoId: String) { if (PatchProxy.proxy(arrayOf<Any?>(videoId), this,
                changeQuickRedirect, false, 14405).isSupported) {
           return ;
       }
   
        playEntity.b(videoId)
    }

     class Builder(private val mediaView: SimpleMediaView?) {

  companion object {
       
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  private var videoId: String? = null
        private var player: VideoPlayer? = null

        fun setVideoId(videoId: String?): Builder {
            this.videoId = videoId
            return this
        }

        fun build() {if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                14403).isSupported) {
           return ;
       }
   
            // With no media view, build does nothing, and any stored video id is never applied.
            mediaView?.let { it ->
                player = VideoPlayer(it, createPlaySettings())
                videoId?.let {
                    // player was assigned just above on this same path, so the !! cannot fail
                    // here.
                    player!!.setVideoId(it)
                }
            }
        }

        private fun createPlaySettings(): a_2 { val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this,
                changeQuickRedirect, false, 14404)
       if (result.isSupported) {
            return result.result as a_2;
       }

  val builder = a_2.a_3()
            builder.a(false).b(false)
            return builder.a()
        }
    }
}
