/*
 * Shows one text answer cell in one of three looks, with up to two small round images. showResult
 * makes exactly one of a plain TextView and two ShapeButtons visible according to AnsMode, and
 * puts the styled content on that one. ArenaTextChooseView calls it for each option, and child
 * views come from a lazily filled id cache.
 */
package com.renrazo.campai.game.arena.question.card.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.guix.shape.ShapeButton
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class TextCellChooseView : FrameLayout {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.bb, this, true)
    }

    /**
     * Spans in content carry over to whichever view receives the text. Example: WRONG hides the
     * plain text and the first button, and shows the second button with content.
     */
    fun showResult(
        mode: AnsMode,
        content: SpannableStringBuilder,
        photo: String,
        arenaPhoto: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(mode, content, photo, arenaPhoto),
                this,
                patchRedirect,
                false,
                16667
            ).isSupported
        ) {
            return
        }
        when (mode) {
            AnsMode.NORMAL -> {
                (findCachedView(R.id.aa7) as TextView).visibility = VISIBLE
                (findCachedView(R.id.a2w) as ShapeButton).visibility = GONE
                (findCachedView(R.id.a2x) as ShapeButton).visibility = GONE
                (findCachedView(R.id.aa7) as TextView).text = content
            }
            AnsMode.WRONG -> {
                (findCachedView(R.id.aa7) as TextView).visibility = GONE
                (findCachedView(R.id.a2w) as ShapeButton).visibility = GONE
                (findCachedView(R.id.a2x) as ShapeButton).visibility = VISIBLE
                (findCachedView(R.id.a2x) as ShapeButton).text = content
            }
            AnsMode.RIGHT -> {
                (findCachedView(R.id.aa7) as TextView).visibility = GONE
                (findCachedView(R.id.a2w) as ShapeButton).visibility = VISIBLE
                (findCachedView(R.id.a2x) as ShapeButton).visibility = GONE
                (findCachedView(R.id.a2w) as ShapeButton).text = content
            }
        }
        // Only a non-empty string shows and loads an image. An empty one leaves the image view as
        // it was, since nothing here hides it again; a whitespace-only string still counts as
        // non-empty.
        if (photo.isNotEmpty()) {
            (findCachedView(R.id.tw) as EZImageView).visibility = View.VISIBLE
            ImageLoaderUtils.loadRoundImageLTRB(
                findCachedView(R.id.tw) as EZImageView?, photo, 8f, 8f, 8f, 8f
            )
        }
        // Same rule as for photo, applied to the second image view, so both images can show at
        // once.
        if (arenaPhoto.isNotEmpty()) {
            (findCachedView(R.id.sp) as EZImageView).visibility = View.VISIBLE
            ImageLoaderUtils.loadRoundImageLTRB(
                findCachedView(R.id.sp) as EZImageView?, arenaPhoto, 8f, 8f, 8f, 8f
            )
        }
    }

    /**
     * findViewById runs again whenever the cached entry is null, and the casts at the call sites
     * throw if an id is absent or of another type.
     */
    fun findCachedView(resId: Int): View? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(resId),
            this,
            patchRedirect,
            false,
            16666
        )
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(resId)
        if (view == null) {
            view = findViewById(resId)
            viewCache?.put(resId, view)
        }
        return view
    }
}
