/*
 * Shows a full-screen image viewer. onCreate passes the intent to the view model, then parseIntent
 * reads the route extras (URL list, starting URL, download flag) and setupUi styles the status bar
 * and mounts a detail fragment built from those values. parseIntent has to run before setupUi
 * because setupFragment reads position, enableDownload and imageUrls, which parseIntent fills.
 * Every method first asks PatchProxy whether a patch takes over and, if it does, returns without
 * running its own body. A back event from the fragment goes to onBackPressed, which finishes the
 * activity.
 */
package com.bytedance.eai.common.imagedetail.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.common.imagedetail.fragment.ImageDetailCallback
import com.bytedance.eai.common.imagedetail.fragment.ImageDetailFragment
import com.bytedance.eai.common.imagedetail.fragment.ImageItem
import com.bytedance.eai.guix.replaceFragmentNoAnimation
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.router.RouteParser
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ImageActivity : BaseActivity() {
    companion object {
        /**
         * Shared redirect handed to every PatchProxy call in this class. JvmField exposes it as a
         * plain static field on ImageActivity.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Index of the URL to show first. It stays 0 when "current" is missing, empty or not found in
     * the list.
     */
    private var position: Int = 0

    /**
     * Set from the route key "enable_download" and false when that key is absent.
     */
    private var enableDownload: Boolean = false

    /**
     * Nullable by type, but parseIntent falls back to an empty list when the route has no "urls".
     */
    private var imageUrls: ArrayList<String> ?= null

    /**
     * Created once and reused. setupFragment gives it fresh arguments each time it runs.
     */
    private var detailFragment: ImageDetailFragment? = null

    /**
     * Built lazily on first access, which happens in onCreate. A supported patch result replaces
     * the ViewModelProvider lookup.
     */
    private val viewModel: ImageViewModel by lazy {
        val patchRedirect = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7474)
        if (patchRedirect.isSupported) {
            return@lazy patchRedirect.result as com.bytedance.eai.common.imagedetail.activity.ImageViewModel
        }

        ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 7476).isSupported) {
            return
        }

        ActivityAgent.onTrace("com.bytedance.eai.common.imagedetail.activity.ImageActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // ImageViewModel.handleIntent has an empty body, so this call changes no state.
        viewModel.handleIntent(intent, savedInstanceState)

        // Must come before setupUi, whose fragment setup reads the fields filled here.
        parseIntent()
        setupUi()

        ActivityAgent.onTrace("com.bytedance.eai.common.imagedetail.activity.ImageActivity", "onCreate", false)
    }

    private fun parseIntent() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7483).isSupported) {
            return
        }

        val intent = intent
        // The extras may be null, and every read below uses ?. so that a null parse result leaves
        // the defaults.
        val routeParams = RouteParser.parse(intent?.extras)
        val current = routeParams?.getString("current")

        enableDownload = routeParams?.getBoolean("enable_download") ?: false
        imageUrls = routeParams?.getStringArrayList("urls") ?: ArrayList<String>()
        // Example: urls [a, b, b] with current "b" gives position 1. The return leaves parseIntent
        // from inside the inline forEachIndexed lambda, so the first match wins.
        if (!current.isNullOrEmpty() && imageUrls != null && imageUrls!!.isNotEmpty()) {
            imageUrls?.forEachIndexed { index, s ->
                if (s == current) {
                    position = index
                    return
                }
            }
        }
    }

    private fun setupUi() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7480).isSupported) {
            return
        }

        setupStatusBar()
        setupFragment()
    }

    private fun setupStatusBar() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7485).isSupported) {
            return
        }

        if (StatusBarUtils.isStatusBarLightSupported()) {
            StatusBarUtils.setLightStatusBar(window, true)
        } else {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.rl), true)
        }
    }

    private fun setupFragment() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7478).isSupported) {
            return
        }

        // With no URLs, no fragment is attached and the content layout stays empty.
        imageUrls ?: return
        if (imageUrls!!.isEmpty()) return
        if (detailFragment == null) {
            detailFragment = ImageDetailFragment()
        }
        // The fragment receives position, download flag and URL list as arguments under these
        // keys.
        val bundle = Bundle()
        bundle.putInt("fragment_key_position", position)
        bundle.putBoolean("fragment_key_enable_download", enableDownload)
        bundle.putStringArrayList("fragment_key_image_urls", imageUrls)
        detailFragment?.arguments = bundle
        // Places the fragment into the container of the layout from getContentViewLayoutId,
        // without a transition.
        replaceFragmentNoAnimation(this, detailFragment!!, R.id.nw)
        detailFragment?.setListener(object : ImageDetailCallback {
            override fun onBack() {
                // Inside this anonymous object, this is the callback, while changeQuickRedirect
                // still resolves to ImageActivity's companion field.
                if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7473).isSupported) {
                    return
                }

                onBackPressed()
            }

            // The position parameter shadows the activity field, and selections never update the
            // activity's own state.
            override fun onImageSelected(currentList: ArrayList<ImageItem>, position: Int) {
                if (PatchProxy.proxy(arrayOf(currentList, position), this, changeQuickRedirect, false, 7472).isSupported) {
                    return
                }
                //do nothing
            }

        })
    }

    /**
     * Calls finish directly instead of super.onBackPressed, so the only back behaviour is closing
     * the screen.
     */
    override fun onBackPressed() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7482).isSupported) {
            return
        }
        finish()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.d_
    }

    override fun onResume() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7479).isSupported) {
            return
        }

        // The true/false trace calls bracket super.onResume so that its duration is captured.
        ActivityAgent.onTrace("com.bytedance.eai.common.imagedetail.activity.ImageActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bytedance.eai.common.imagedetail.activity.ImageActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7477).isSupported) {
            return
        }

        ActivityAgent.onTrace("com.bytedance.eai.common.imagedetail.activity.ImageActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bytedance.eai.common.imagedetail.activity.ImageActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is passed as a byte, 1 or 0, in the argument array given to PatchProxy.
        if (PatchProxy.proxy(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 7486).isSupported) {
            return
        }

        ActivityAgent.onTrace("com.bytedance.eai.common.imagedetail.activity.ImageActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.bytedance.eai.common.imagedetail.activity.ImageActivity", "onWindowFocusChanged", false)
    }
}
