/*
 * Shows a title with an optional audio button. bind sets the title text and, when a vid is given,
 * shows the AudioPlayView, binds a VID-type AudioSource with the caller's listener and starts
 * playback at once. release stops and releases that player, and setDisabled passes its flag to it.
 * All three look the player up by id on each call and keep no reference to it.
 */
package com.bytedance.eai.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.course.widget.oral.AudioPlayView
import com.bytedance.eai.xspace.audio.AudioListener
import com.bytedance.eai.xspace.audio.AudioPlaySource
import com.bytedance.eai.xspace.audio.AudioSource
import com.renrazo.campai.R

class CommonTitleView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot set to true, the inflated views become children of this FrameLayout,
        // so the later findViewById calls on this view find them.
        LayoutInflater.from(context).inflate(R.layout.c8, this, true)
    }

    fun bind(title:String, vid:String, audioListener: AudioListener){
        findViewById<TextView>(R.id.a56).text = title
        // A null or blank vid hides the audio button and binds and plays nothing in this call.
        if(vid.isNullOrBlank()){
            findViewById<AudioPlayView>(R.id.cc).visibility = View.GONE
        }else{
            findViewById<AudioPlayView>(R.id.cc).visibility = View.VISIBLE
            // The source and listener are bound before play() is called on the next line.
            findViewById<AudioPlayView>(R.id.cc).bindAudio(AudioSource(vid, AudioPlaySource.VID),audioListener)
            findViewById<AudioPlayView>(R.id.cc).play()
        }
    }

    fun release(){
        // The ?. calls skip the player if the lookup returns null, and stopping comes before
        // release.
        findViewById<AudioPlayView>(R.id.cc)?.stopAudio()
        findViewById<AudioPlayView>(R.id.cc)?.release()
    }

    fun  setDisabled(value:Boolean) {
        findViewById<AudioPlayView>(R.id.cc).setDisabled(value)
    }
}
