/*
 * Draws one image answer cell: a rounded option image, an answer-state marker and up to two small
 * rounded avatars added to a PileLayout. setAnswerState is the entry point. It queues the option
 * image load with post, adds each avatar view the first time a non-blank URL arrives, and then
 * shows or hides the marker according to the AnsMode. Child views come from getCachedView, which
 * memoizes findViewById results per id. Both methods first check patchRedirect and return early,
 * or return the proxy's result, when PatchProxy reports the call as supported.
 */
package com.bytedance.eai.game.arena.question.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.game.arena.question.AnsMode
import com.bytedance.eai.game.arena.widget.RoundImageLoader
import com.renrazo.campai.guix.widget.PileLayout
import com.bytedance.eai.imageloader.EZImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ImgCellChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created on the first non-blank photo and kept afterwards; while it is non-null, no second
     * photo avatar is added.
     */
    private var photoView: EZImageView? = null
    /**
     * Built the same way for arenaPhoto, as a separate child of the ut pile.
     */
    private var arenaPhotoView: EZImageView? = null
    private var cachedViews: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.b2, this, true)
    }

    fun setAnswerState(mode: AnsMode, path: String, photo: String, arenaPhoto: String) {
        if (patchRedirect != null && PatchProxy.proxy(
                arrayOf<Any>(
                    mode,
                    path,
                    photo,
                    arenaPhoto
                ), this, patchRedirect, false, 11361
            ).isSupported
        ) {
            return
        }

        // post runs the load later from the view's message queue, once the view is attached. All
        // four corner radii are 12.
        this@ImgCellChooseView.post {
            RoundImageLoader.loadRoundImage(
                this.getCachedView(R.id.wz) as EZImageView?,
                path,
                12f,
                12f,
                12f,
                12f
            )
        }

        // Because the avatar is built only while photoView is null, a later call with another URL
        // or a blank one leaves the first avatar unchanged.
        if (photo.isNotBlank()) {
            if (photoView == null) {
                (getCachedView(R.id.ut) as PileLayout).apply {
                    visibility = View.VISIBLE
                }

                // The avatar is 32 by 32 through toPx with 2 of padding on every side, rounded by
                // 8, gets R.drawable.ev for both drawable arguments, and is appended to the pile
                // that was just made visible.
                photoView = EZImageView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(32.toPx(), 32.toPx())
                    setPadding(2.toPx(), 2.toPx(), 2.toPx(), 2.toPx())
                    // drawable resource id of the avatar background
                    background = ContextCompat.getDrawable(context, 2131231125)
                    RoundImageLoader.loadRoundImage(this, photo, 8f, 8f, 8f, 8f, R.drawable.ev, R.drawable.ev)
                    (this@ImgCellChooseView.getCachedView(R.id.ut) as PileLayout).addView(this)
                }
            }
        }

        if (arenaPhoto.isNotBlank()) {
            if (arenaPhotoView == null) {
                (getCachedView(R.id.ut) as PileLayout).apply {
                    visibility = View.VISIBLE
                }

                arenaPhotoView = EZImageView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(32.toPx(), 32.toPx())
                    setPadding(2.toPx(), 2.toPx(), 2.toPx(), 2.toPx())
                    background = ContextCompat.getDrawable(context, 2131231125)
                    RoundImageLoader.loadRoundImage(this, arenaPhoto, 8f, 8f, 8f, 8f, R.drawable.ev, R.drawable.ev)
                    (this@ImgCellChooseView.getCachedView(R.id.ut) as PileLayout).addView(this)
                }
            }
        }

        // an0 is hidden for NORMAL, and shown with i7 for WRONG or i6 for RIGHT. The !! throws if
        // the layout lacks an0. Any other AnsMode leaves the marker as it was.
        when (mode) {
            AnsMode.NORMAL -> {
                getCachedView(R.id.an0)!!.visibility = View.GONE
            }
            AnsMode.WRONG -> {
                getCachedView(R.id.an0)!!.visibility = View.VISIBLE
                getCachedView(R.id.an0)!!.setBackgroundResource(R.drawable.i7)
            }
            AnsMode.RIGHT -> {
                getCachedView(R.id.an0)!!.visibility = View.VISIBLE
                getCachedView(R.id.an0)!!.setBackgroundResource(R.drawable.i6)
            }
            else -> Unit
        }
    }

    fun getCachedView(viewId: Int): View? {
        if (patchRedirect != null) {
            val redirect = PatchProxy.proxy(
                arrayOf<Any>(viewId),
                this,
                ImgCellChooseView.patchRedirect,
                false,
                11362
            )
            if (redirect.isSupported) {
                return redirect.result as View?
            }
        }
        // A miss, including a previously cached null, calls findViewById and stores its result
        // under the id.
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var v = cachedViews!![viewId]
        if (v == null) {
            v = findViewById(viewId)
            cachedViews!![viewId] = v
        }
        return v
    }
}
