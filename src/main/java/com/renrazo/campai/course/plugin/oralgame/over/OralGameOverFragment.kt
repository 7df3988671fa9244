/*
 * Shows the end screen of an oral game. Before any result exists, it shows a preview area and a
 * layout, both scaled to the screen, and a save button that only shows a hint. The host calls
 * showResult once the result file is ready. That call swaps the layout for the decoded image and
 * wires the award and play taps. It also makes the save button ask for storage permission before
 * handing the file to MediaSaver. An OralGameOverListener set through setListener is told on each
 * resume and dropped in onDestroy. Most methods first offer their call to PatchProxy and skip
 * their own body when the proxy reports the call as supported.
 */
package com.renrazo.campai.course.plugin.oralgame.over

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.course.widget.OralGamePreviewView
import com.renrazo.campai.guix.ImageSizeReader
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.ve.media.MediaSaver
import com.renrazo.campai.xspace.AppInfo2
import com.renrazo.campai.xspace.common.BaseFragment
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.toast.ToastUtils
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction

class OralGameOverFragment : BaseFragment<OralGameOverPresenter>(), MvpView {
    /**
     * Read from the fragment arguments in onCreate; it stays null when there are no arguments or
     * no key_bg_url entry.
     */
    private var bgUrl: String? = null

    /**
     * Returns the patched result when PatchProxy supports the call, otherwise a new
     * OralGameOverPresenter built on the given context.
     */
    override fun createPresenter(context: Context): OralGameOverPresenter {
        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 15042)
        if (result.isSupported) {
            return result.result as OralGameOverPresenter
        }

        return OralGameOverPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.rz_e_
    }

    /**
     * Nothing to set up here; click handling is wired in initData and in showResult.
     */
    override fun initActions() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 15038).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without a Bundle, and then bgUrl stays
        // null.
        bgUrl = arguments?.getString("key_bg_url")
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 15039).isSupported) {
            return
        }

        // The play icon stays hidden until showResult has a file to play.
        requireView().findViewById<ImageView>(R.id.wt).visibility = View.GONE
        // Screen width minus 88 dp; for example, a 1080 px screen at 3x density gives 1080 - 264 =
        // 816.
        val maxImageWidth = ImageSizeReader.getScreenWidth() - DimenUtils.dp2px(88f)
        val expectAspectRatio = ImageSizeReader.getScreenAspectRatio(context) * 0.8f
        // A screen aspect ratio of 2.0 gives 1.6, which is above 1 and is used as is; 1.2 gives
        // 0.96, so the ratio falls back to 1.0.
        val aspectRatio = if (expectAspectRatio > 1) {
            ImageSizeReader.getScreenAspectRatio(context) * 0.8f
        } else {
            1.0f
        }
        // The preview and the waiting layout get the same width share and the same ratio.
        ImageSizeReader.scaleView(requireView().findViewById<OralGamePreviewView>(R.id.ws), maxImageWidth / ImageSizeReader.getScreenWidth(), aspectRatio)
        ImageSizeReader.scaleView(requireView().findViewById<LinearLayout>(R.id.w3), maxImageWidth / ImageSizeReader.getScreenWidth(), aspectRatio)
        // 结果生成前，点击保存只给出提示
        requireView().findViewById<RelativeLayout>(R.id.wy)
                .setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(v: View) {
                        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 15033).isSupported) {
                            return
                        }

                        ToastUtils.showToast(context, "精彩表现生成后才可以保存哦")
                    }
                })
    }

    override fun onResume() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15040).isSupported) {
            return
        }

        super.onResume()
        // Called on every resume; nothing is told if setListener has not been called yet.
        listener?.onFragmentResume()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15045).isSupported) {
            return
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15044).isSupported) {
            return
        }

        super.onDestroy()
        // Releases the listener reference once the fragment is destroyed.
        listener = null
    }

    private var listener: OralGameOverListener? = null
    fun setListener(listener: OralGameOverListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 15046).isSupported) {
            return
        }

        this.listener = listener
    }

    /**
     * Switches the screen from its waiting state to the result. It must run after the view exists,
     * because requireView throws otherwise. filePath is both decoded as the preview bitmap and
     * passed to MediaSaver.saveVideo when the user saves.
     */
    fun showResult(filePath: String, getAwardListener: DebouncedClickListener, playVideoListener: DebouncedClickListener) {
        if (PatchProxy.proxy(arrayOf(filePath, getAwardListener, playVideoListener), this, changeQuickRedirect, false, 15043).isSupported) {
            return
        }

        // Hides the layout shown while waiting; the preview bitmap is set next.
        requireView().findViewById<LinearLayout>(R.id.w3).visibility = View.GONE
        val bitmap = ImageSizeReader.decodeBitmap(filePath)
        requireView().findViewById<OralGamePreviewView>(R.id.ws).setImageBitmap(bitmap)
        requireView().findViewById<TextView>(R.id.x8)
                .setOnClickListener(getAwardListener)
        requireView().findViewById<ImageView>(R.id.wt).apply {
            visibility = View.VISIBLE
        }
        // The play icon and the preview both start the same playVideoListener.
        requireView().findViewById<ImageView>(R.id.wt)
                .setOnClickListener(playVideoListener)
        requireView().findViewById<OralGamePreviewView>(R.id.ws)
                .setOnClickListener(playVideoListener)
        // A listener with an empty body still makes ww clickable, so it takes taps without any
        // action.
        requireView().findViewById<RelativeLayout>(R.id.ww).setOnClickListener (NoopClickListener())
        // Replaces the hint-only listener set in initData with one that saves the file.
        requireView().findViewById<RelativeLayout>(R.id.wy)
                .setOnClickListener(object : DebouncedClickListener() {
                    override fun onSingleClick(v: View) {
                        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 15036).isSupported) {
                            return
                        }

                        // Asks for WRITE_EXTERNAL_STORAGE only when it is not yet held; saving
                        // happens in onGranted, and onDenied shows a failure toast.
                        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                                this@OralGameOverFragment, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), object : PermissionsResultAction() {
                            override fun onGranted() {

                                if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15035).isSupported) {
                                    return
                                }

                                // Saves under the app name from AppInfo2, then shows the success
                                // toast.
                                MediaSaver.saveVideo(context, AppInfo2.getInstance().getAppName(), filePath)

                                ToastUtils.showToast(context, "保存成功")
                            }

                            override fun onDenied(permission: String) {

                                if (PatchProxy.proxy(arrayOf(permission), this, changeQuickRedirect, false, 15034).isSupported) {
                                    return
                                }

                                ToastUtils.showToast(context, "保存失败")

                            }
                        })
                    }
                })
    }

    /**
     * Debounced listener whose click does nothing; showResult uses it to give ww a click handler.
     */
    class NoopClickListener:DebouncedClickListener(){
        override fun onSingleClick(v: View) {

        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
