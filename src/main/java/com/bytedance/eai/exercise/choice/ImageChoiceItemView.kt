/*
 * Shows one image answer option. bindOption loads the option's image, sets a letter label from its
 * index, and shows or hides a mark text. The cover methods put a state background over the option
 * or hide it. Every child lookup goes through getCachedView, which stores findViewById results per
 * id in a map created on first use, so the layout inflated in the constructor must contain these
 * ids.
 */
package com.bytedance.eai.exercise.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.eai.exercise.common.ImageCacheUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.edu.campai.model.nano.Option
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import java.util.HashMap

class ImageChoiceItemView : FrameLayout {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Inflates the item layout and attaches it directly into this frame.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dl, this, true)
    }

    fun bindOption(option: Option, index: Int) {
        // When the redirect handles the call, nothing is bound and visibility is left unchanged.
        if (PatchProxy.proxy(arrayOf(option, index), this, changeQuickRedirect, false, 8940).isSupported) {
            return
        }

        // The view is made visible on every bind. The label letter is 'A' shifted by index, so
        // index 0 shows A and index 2 shows C.
        visibility = View.VISIBLE
        val ezImageView = getCachedView(R.id.a3e) as EZImageView
        val stem = option.imageOption?.imageStem
        // A missing image option, stem or URL becomes an empty string, which is still passed to
        // the loader.
        val imageUrl = stem?.imageUrl ?: ""
        ImageCacheUtils.loadCacheImage(ezImageView, imageUrl, 16f)

        (getCachedView(R.id.aaa) as TextView).setText('A'.plus(index).toString())

        val mark = option.imageOption?.imageMark
        // A null or empty mark hides the mark view with GONE, so it takes no space; otherwise the
        // view is shown with the mark text.
        if (mark.isNullOrEmpty()) {
            (getCachedView(R.id.ur) as TextView).visibility = View.GONE
        } else {
            (getCachedView(R.id.ur) as TextView).visibility = View.VISIBLE
            (getCachedView(R.id.ur) as TextView).text = option.imageOption?.imageMark
        }
    }

    fun showCoverCorrect() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8944).isSupported) {
            return
        }
        // All three cover methods share one overlay view and differ only in its background
        // drawable; each makes the overlay visible first.
        getCachedView(R.id.i0)?.visibility = View.VISIBLE
        getCachedView(R.id.i0)?.setBackgroundResource(R.drawable.h6)
    }

    fun showCoverWrong() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8941).isSupported) {
            return
        }
        getCachedView(R.id.i0)?.visibility = View.VISIBLE
        getCachedView(R.id.i0)?.setBackgroundResource(R.drawable.h8)
    }

    fun showCoverSelected() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8942).isSupported) {
            return
        }
        getCachedView(R.id.i0)?.visibility = View.VISIBLE
        getCachedView(R.id.i0)?.setBackgroundResource(R.drawable.h7)
    }

    fun hideCover() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8945).isSupported) {
            return
        }
        // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
        getCachedView(R.id.i0)?.visibility = View.GONE
    }

    /**
     * Null until the first lookup, then keyed by view id.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    fun getCachedView(viewId: Int): View? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(viewId), this, changeQuickRedirect, false, 8943)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }

        if (cachedViews == null) {
            cachedViews = hashMapOf<Int, View?>()
        }
        var result = cachedViews?.get(viewId)
        // A missing entry and an entry stored as null both lead to a fresh findViewById, so an id
        // that is absent from the layout is looked up again on every call.
        if (result == null) {
            result = findViewById(viewId)
            cachedViews?.put(viewId, result)
        }
        return result
    }
}
