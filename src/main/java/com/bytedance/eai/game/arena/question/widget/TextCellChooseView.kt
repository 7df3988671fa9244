/*
 * A FrameLayout that shows one answer in one of three styles: the mode decides which of three
 * child views is visible, and the content text goes into that view. It can then load two rounded
 * images. Every child lookup goes through getCachedView, which keeps findViewById results in a
 * lazily created map.
 */
package com.bytedance.eai.game.arena.question.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.game.arena.question.AnsMode
import com.bytedance.eai.game.arena.widget.RoundImageLoader
import com.bytedance.eai.guix.shape.ShapeButton
import com.bytedance.eai.imageloader.EZImageView
import com.renrazo.campai.R
import java.util.HashMap

class TextCellChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until the first getCachedView call. It maps view ids to the views found for them.
     */
    private var viewCache : HashMap<Int, View>? = null

    init {
        // The inflated children are attached to this view, so findViewById on this view can reach
        // them.
        LayoutInflater.from(context).inflate(R.layout.bb, this, true)
    }

    /**
     * Exactly one of R.id.ai6, R.id.a8h and R.id.a8i is left visible, and only that one receives
     * the content. An empty photo or arenaPhoto skips its image view and leaves that view's
     * visibility unchanged.
     */
    fun showAnswer(mode: AnsMode, content: SpannableStringBuilder, photo: String, arenaPhoto: String) {
        when (mode) {
            AnsMode.NORMAL -> {
                (getCachedView(R.id.ai6) as TextView).visibility = View.VISIBLE
                (getCachedView(R.id.a8h) as ShapeButton).visibility = View.GONE
                (getCachedView(R.id.a8i) as ShapeButton).visibility = View.GONE
                (getCachedView(R.id.ai6) as TextView).text = content
            }
            AnsMode.RIGHT -> {
                (getCachedView(R.id.ai6) as TextView).visibility = View.GONE
                (getCachedView(R.id.a8h) as ShapeButton).visibility = View.VISIBLE
                (getCachedView(R.id.a8i) as ShapeButton).visibility = View.GONE
                (getCachedView(R.id.a8h) as ShapeButton).text = content
            }
            AnsMode.WRONG -> {
                (getCachedView(R.id.ai6) as TextView).visibility = View.GONE
                (getCachedView(R.id.a8h) as ShapeButton).visibility = View.GONE
                (getCachedView(R.id.a8i) as ShapeButton).visibility = View.VISIBLE
                (getCachedView(R.id.a8i) as ShapeButton).text = content

            }
        }
        if(photo.isNotEmpty()) {
            (getCachedView(R.id.x7) as EZImageView).visibility = View.VISIBLE
            RoundImageLoader.loadRoundImage(
                getCachedView(R.id.x7) as EZImageView, photo,
                 8f, 8f, 8f, 8f,R.drawable.ev, R.drawable.ev
            )
        }
        if(arenaPhoto.isNotEmpty()) {
            (getCachedView(R.id.ve) as EZImageView).visibility = View.VISIBLE
            RoundImageLoader.loadRoundImage(
                getCachedView(R.id.ve) as EZImageView, arenaPhoto,
                8f, 8f, 8f, 8f,R.drawable.ev, R.drawable.ev
            )
        }
    }

    fun getCachedView(id: Int): View? {
        if(viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null counts as a miss. So an id that findViewById could not resolve is searched
        // again on every call.
        var view = viewCache?.get(id)
        if(view == null) {
            view = findViewById<View>(id)
            viewCache?.put(id, view)
        }
        return view
    }
}
