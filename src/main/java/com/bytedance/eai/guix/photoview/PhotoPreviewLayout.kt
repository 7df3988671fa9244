/*
 * A frame layout that inflates a photo preview, passes image URIs to its PhotoView and can reveal
 * a save button. A click on that button logs a click_button event with the image url, then asks
 * through the given fragment for write-storage permission. When permission is granted, a
 * BatchImageSaver downloads and saves the image, and SaveResultCallback shows a toast for success
 * or failure; a denial shows the same failure toast. Each nested class has its own patch redirect,
 * apart from the layout's.
 */
package com.bytedance.eai.guix.photoview

import android.Manifest
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.arch.io.SafeJson
import com.bytedance.eai.guix.image.BatchImageSaver
import com.bytedance.eai.guix.image.SaveCallback
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.common.event.ButtonInfo

class PhotoPreviewLayout constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot is true, so the inflated children become this layout's own, and the later
        // findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.fr, this, true)
    }

    fun setImageURI(uri: Uri?) {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(uri), this, patchRedirect, false, 11768)
        if (proxyResult.isSupported) {
            return
        }
        // With the safe call, nothing happens if the layout holds no PhotoView with this id.
        findViewById<PhotoView>(R.id.a4a)?.setImageURI(uri)
    }

    fun bindSaveButton(url: String, fragment: Fragment) {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(url, fragment), this, patchRedirect, false, 11765)
        if (proxyResult.isSupported) {
            return
        }
        // A second call to bindSaveButton replaces the earlier listener, so only the latest url
        // and fragment are used.
        findViewById<TextView>(R.id.ga).visibility = View.VISIBLE
        findViewById<TextView>(R.id.ga).setOnClickListener(SavePictureClickListener(url, fragment))
    }

    /**
     * This listener holds the fragment so that the permission request can be tied to it when the
     * click happens.
     */
    class SavePictureClickListener(private val url: String, private val fragment: Fragment) : ThrottledClickListener() {

        override fun onThrottledClick(v: View?) {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(v), this, patchRedirect13, false, 11764)
            if (proxyResult.isSupported) {
                return
            }
            // The extras carry the button type and url, so the logged event names the picture that
            // was saved.
            val extrasJson = SafeJson.parseJsonObject(null)
            extrasJson.put("button_type", "save_picture")
            extrasJson.put("url", url)
            ButtonInfo.onEvent("click_button", extrasJson)
            PermissionsManager.getInstance()
                    .requestPermissionsIfNecessaryForResult(
                            fragment,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            object : PermissionsResultAction() {
                                override fun onGranted() {
                                    // A new saver and a new callback are created for each grant,
                                    // so earlier saves share no state with this one.
                                    BatchImageSaver().downloadAndSave(url, SaveResultCallback())
                                }

                                override fun onDenied(permission: String) {
                                    // A denial shows the same failure text as a failed download,
                                    // so the user cannot tell the two cases apart.
                                    ToastUtils.showToast(appContext, "保存失败")
                                }
                            })
        }

        /**
         * This callback only shows toasts through the application context, so it holds no
         * reference to the fragment or the view.
         */
        class SaveResultCallback : SaveCallback {

            override fun onSuccess() {
                val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 11760)
                if (proxyResult.isSupported) {
                    return
                }
                ToastUtils.showToast(appContext, "已保存到相册")
            }

            override fun onFailure() {
                val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 11761)
                if (proxyResult.isSupported) {
                    return
                }
                ToastUtils.showToast(appContext, "保存失败")
            }

            companion object {
                @JvmField
                var patchRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            /**
             * The name differs from the layout's patchRedirect, so patches can target this
             * listener separately.
             */
            @JvmField
            var patchRedirect13: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
