/*
 * Shows one image answer cell with rounded corners, optional small avatar images and a colored
 * result overlay. The constructor inflates the layout and clips the whole view to a rounded
 * outline. bind then loads the main image on a posted runnable, adds each avatar to a pile
 * container at most once per view instance, and sets the overlay by AnsMode. Child views are found
 * through a lazily filled id cache, and each method first lets the Robust PatchProxy take over the
 * call.
 */
package com.renrazo.campai.game.arena.question.card.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.PileLayout
import com.renrazo.doraemon.utility.DimenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class ImgCellChooseView : ConstraintLayout {
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created on the first bind with a non-blank photo and kept after that; its non-null state is
     * what stops a second avatar from being added.
     */
    private var photoView: EZImageView? = null
    private var arenaPhotoView: EZImageView? = null

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attributeSet,
        defStyleAttrs
    ) {
        LayoutInflater.from(context).inflate(R.layout.`as`, this, true)
        // The rounded rectangle uses the measured size at the moment the outline is computed, not
        // the size at construction.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(view, outline),
                        this,
                        patchRedirect,
                        false,
                        16656
                    ).isSupported
                ) {
                    return
                }
                outline.setRoundRect(
                    Rect(0, 0, view.measuredWidth, view.measuredHeight),
                    DimenUtils.dpToRadius(12)
                )
            }
        }
        // Without this the outline only shapes shadows; with it, content such as the main image is
        // clipped to the rounded corners.
        clipToOutline = true
    }

    /**
     * photo and arenaPhoto are applied only when not blank, and only the first time for each.
     * Later calls with a different or blank string leave the existing avatar unchanged, while the
     * overlay is reset on every call.
     */
    fun bind(mode: AnsMode, path: String, photo: String, arenaPhoto: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(mode, path, photo, arenaPhoto),
                this,
                patchRedirect,
                false,
                16658
            ).isSupported
        ) {
            return
        }
        // The main image load is queued on the view's message queue, so it runs later, after the
        // avatars and overlay below have been set.
        post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        patchRedirect,
                        false,
                        16657
                    ).isSupported
                ) {
                    return
                }
                ImageLoaderUtils.loadRoundImageLTRB(
                    findCachedView(R.id.tn) as EZImageView?,
                    path,
                    12f,
                    12f,
                    12f,
                    12f
                )
            }
        })
        if (photo.isNotBlank()) {
            // The pile is made visible here and never hidden in this class, so it stays shown once
            // either avatar has been added.
            if (photoView == null) {
                (findCachedView(R.id.sa) as PileLayout).visibility = View.VISIBLE
                photoView = EZImageView(context)
                // Each avatar is a fixed 32dp square with 2dp padding on every side around its
                // background drawable.
                val params = ViewGroup.MarginLayoutParams(
                    DimenUtils.dpToPx(32),
                    DimenUtils.dpToPx(32)
                )
                photoView?.layoutParams = params
                photoView?.setPadding(
                    DimenUtils.dpToPx(2),
                    DimenUtils.dpToPx(2),
                    DimenUtils.dpToPx(2),
                    DimenUtils.dpToPx(2)
                )
                photoView?.background = ContextCompat.getDrawable(context, R.drawable.d5)
                ImageLoaderUtils.loadRoundImageLTRB(photoView, photo, 8f, 8f, 8f, 8f)
                (findCachedView(R.id.sa) as PileLayout).addView(photoView)
            }
        }
        // Same steps as for photo. Because this runs after it, when both are new in one call the
        // pile gets photo first and arenaPhoto second.
        if (arenaPhoto.isNotBlank()) {
            if (arenaPhotoView == null) {
                (findCachedView(R.id.sa) as PileLayout).visibility = View.VISIBLE
                arenaPhotoView = EZImageView(context)
                val params = ViewGroup.MarginLayoutParams(
                    DimenUtils.dpToPx(32),
                    DimenUtils.dpToPx(32)
                )
                arenaPhotoView?.layoutParams = params
                arenaPhotoView?.setPadding(
                    DimenUtils.dpToPx(2),
                    DimenUtils.dpToPx(2),
                    DimenUtils.dpToPx(2),
                    DimenUtils.dpToPx(2)
                )
                arenaPhotoView?.background = ContextCompat.getDrawable(context, R.drawable.d5)
                ImageLoaderUtils.loadRoundImageLTRB(arenaPhotoView, arenaPhoto, 8f, 8f, 8f, 8f)
                (findCachedView(R.id.sa) as PileLayout).addView(arenaPhotoView)
            }
        }
        // The overlay is hidden for NORMAL and shown with a mode-specific background color for
        // WRONG and RIGHT, so rebinding to NORMAL clears a previous result.
        when (mode) {
            AnsMode.NORMAL -> {
                (findCachedView(R.id.adl) as View).visibility = View.GONE
            }
            AnsMode.WRONG -> {
                (findCachedView(R.id.adl) as View).visibility = View.VISIBLE
                findCachedView(R.id.adl)?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.b4)
                )
            }
            AnsMode.RIGHT -> {
                (findCachedView(R.id.adl) as View).visibility = View.VISIBLE
                findCachedView(R.id.adl)?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.w)
                )
            }
        }
    }

    /**
     * Uses the same lazily created cache as the other cells: a stored null is treated as a miss
     * and looked up again.
     */
    fun findCachedView(resId: Int): View? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(resId),
            this,
            patchRedirect,
            false,
            16660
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
