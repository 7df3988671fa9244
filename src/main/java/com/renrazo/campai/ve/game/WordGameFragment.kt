/*
 * Provides the word-game plugin that VeStudyActivity places in its container, pairing the fragment
 * with a WordGamePresenter built through newPresenter. Once the view exists, onViewCreated tells
 * the presenter it is ready, and bindPresenter wires an image to the presenter's onImageClick and
 * a button to a fixed toast. The presenter drives the view through the WordGameView methods, for
 * example adding a SurfaceView and showing or hiding the bottom bar. Most methods first offer the
 * call to PatchProxy and return early when a patch reports isSupported, and the two click
 * listeners check their own redirect fields.
 */
package com.renrazo.campai.ve.game

import android.content.Context
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.renrazo.campai.guix.widget.CampaiGradientButtonGame
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.toast.ToastUtils

class WordGameFragment : BasePluginFragment<WordGamePresenter>(), WordGameView {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var imageClickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var buttonClickRedirect: ChangeQuickRedirect? = null

        /**
         * Static accessor used by the image listener. It passes null as the receiver and true to
         * mark the call as static, and otherwise returns the fragment's presenter.
         */
        @JvmStatic
        fun presenterOf(fragment: WordGameFragment): WordGamePresenter {
            val result = PatchProxy.proxy(arrayOf(fragment), null, changeQuickRedirect, true, 20893)
            if (result.isSupported) {
                return result.result as WordGamePresenter
            }
            return fragment.presenter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.rz_ey
    }

    override fun onContentViewReady(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 20900).isSupported) {
            return
        }
    }

    override fun createPresenter(context: Context): WordGamePresenter {
        return newPresenter(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 20895).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // super runs first, and only after that is the presenter told that the view is ready.
        presenter.onViewReady()
    }

    override fun needsPreload(): Boolean {
        return true
    }

    override fun asFragment(): Fragment = this

    override fun getHostActivity(): FragmentActivity? {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20891)
        if (result.isSupported) {
            return result.result as FragmentActivity?
        }
        // Fragment.activity is null while the fragment is not attached, so callers must handle
        // null.
        return activity
    }

    override fun bindPresenter() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20894).isSupported) {
            return
        }
        super.bindPresenter()
        // requireView throws IllegalStateException if no view exists yet, so bindPresenter must
        // run after the view is created.
        requireView().findViewById<ImageView>(R.id.a2u).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, imageClickRedirect, false, 20889).isSupported) {
                    return
                }
                presenterOf(this@WordGameFragment).onImageClick()
            }
        })
        requireView().findViewById<CampaiGradientButtonGame>(R.id.abq).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, buttonClickRedirect, false, 20890).isSupported) {
                    return
                }
                // The toast text is fixed, and the button does no other work.
                ToastUtils.show(this@WordGameFragment.context, "功能暂未开放")
            }
        })
    }

    private var surfaceView: SurfaceView? = null

    /**
     * 底部是否可见
     */
    override fun setBottomVisible(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 20898).isSupported) {
            return
        }
        // GONE also frees the layout space, unlike INVISIBLE.
        requireView().findViewById<LinearLayout>(R.id.fa).visibility = if (visible) View.VISIBLE else View.GONE

    }

    override fun addSurfaceView() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20901).isSupported) {
            return
        }
        // Each call makes a new SurfaceView and overwrites the field; any earlier one stays in
        // R.id.m7.
        surfaceView = SurfaceView(context)
        // Index 0 puts it first among the container's children, so the other children are drawn
        // over it.
        requireView().findViewById<RelativeLayout>(R.id.m7).addView(surfaceView, 0)
    }

    override fun getSurfaceView(): SurfaceView {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20906)
        if (result.isSupported) {
            return result.result as SurfaceView
        }
        // Throws NullPointerException unless addSurfaceView has run first.
        return surfaceView!!
    }

    override fun refreshContent() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20907).isSupported) {
            return
        }
        presenter.refresh()
    }

    fun newPresenter(context: Context): WordGamePresenter {
        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 20897)
        if (result.isSupported) {
            return result.result as WordGamePresenter
        }
        return WordGamePresenter(context)
    }

    override fun onPermissionRequested(permission: String) {
        if (PatchProxy.proxy(arrayOf(permission), this, changeQuickRedirect, false, 20896).isSupported) {
            return
        }
    }

    override fun onFilePathSelected(filePath: String) {
        if (PatchProxy.proxy(arrayOf(filePath), this, changeQuickRedirect, false, 20904).isSupported) {
            return
        }
    }

    override fun onStartPlay() {
    }

    override fun onStopPlay() {

    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20905).isSupported) {
            return
        }
        super.onDestroyView()
    }

    /**
     * Answering this finishes the host activity and returns true, so VeStudyActivity.onBackPressed
     * skips its quit dialog; a patch may return a different Boolean.
     */
    override fun isLoginRequired(): Boolean = finishHost()

    fun finishHost(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20899)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // activity is null when the fragment is detached; then nothing is finished, but true is
        // still returned.
        activity?.finish()
        return true
    }

    override fun notifyVisibility(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 20902).isSupported) {
            return
        }
        // Calls the WordGameView interface's implementation explicitly by naming that supertype,
        // rather than BasePluginFragment.
        super<WordGameView>.notifyVisibility(visible)
    }

}
