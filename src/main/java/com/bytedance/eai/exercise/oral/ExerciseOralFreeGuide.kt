/*
 * A full-size overlay that inflates its guide layout when constructed. bindClickListeners makes
 * two child views dismiss it: a tap increments the guide show count, hides the overlay and passes
 * the tapped child to the caller's listener, which may be null. Children are found through a
 * lazily built id-to-view cache.
 */
package com.bytedance.eai.exercise.oral

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.renrazo.campai.R
import java.util.HashMap

class ExerciseOralFreeGuide @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context,
  attrs, defStyleAttr) {

  companion object {}

  init {
    LayoutInflater.from(context).inflate(R.layout.gr, this, true)
  }

  fun bindClickListeners(clickListener : View.OnClickListener?) {
    (getCachedView(R.id.ahh) as TextView).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        ExerciseGuideUtils.incrementGuideShowCount()
        this@ExerciseOralFreeGuide.visibility = View.GONE
        // The caller receives the cached child view rather than the v argument.
        clickListener?.onClick(getCachedView(R.id.ahh) as TextView?)
      }

    })

    (getCachedView(R.id.a40) as FrameLayout).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        ExerciseGuideUtils.incrementGuideShowCount()
        this@ExerciseOralFreeGuide.visibility = View.GONE
        clickListener?.onClick(getCachedView(R.id.a40) as FrameLayout?)
      }

    })

    // This plays on every call to bindClickListeners, whether or not a tap happens.
    this.playAssetAudio("audio/oral_free_guide.mp3")
  }

  private var viewCache: HashMap<Int, View?>? = null

  /**
   * The id is looked up once and the result kept. A missing id stores null, so later calls search
   * the hierarchy again.
   */
  fun getCachedView(id: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap<Int, View?>()
    }
    var view = viewCache!!.get(id)
    if (view == null) {
      view = findViewById<View>(id)
      viewCache!!.put(id, view)
    }
    return view
  }
}
