/*
 * Guide overlay that inflates its layout into itself. Once setClickListener is called, tapping
 * either of two child views hides the guide and forwards the tap to the caller's listener. The
 * same call also plays a bundled audio clip. Child views are fetched through a lazily created
 * cache keyed by view id.
 */
package com.bytedance.eai.ui.layer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.renrazo.campai.R
import java.util.HashMap

class ExerciseOralBlankGuide @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created on first lookup; a null result is stored but looked up again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.gq, this, true)
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        (findCachedView(R.id.ahh) as TextView).setOnClickListener {
            // The guide is hidden before the caller's listener runs, so the listener sees it
            // already GONE.
            this@ExerciseOralBlankGuide.visibility = View.GONE
            clickListener?.onClick(findCachedView(R.id.ahh) as TextView?)
        }
        (findCachedView(R.id.a40) as FrameLayout).setOnClickListener {
            this@ExerciseOralBlankGuide.visibility = View.GONE
            clickListener?.onClick(findCachedView(R.id.a40) as FrameLayout?)
        }
        // Audio starts when the listener is installed, not when a child is tapped.
        this@ExerciseOralBlankGuide.playAssetAudio("audio/oral_blank_guide.mp3")
    }

    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var v = viewCache!!.get(viewId)
        if (v == null) {
            v = this.findViewById(viewId)
            viewCache!!.put(viewId, v)
        }

        return v
    }
}
