/*
 * Full-screen image viewer opened through the router with a list of image URLs and the one to show
 * first. initViews reads the extras into imageUrls and selectedPosition. initData then styles the
 * status bar and, if the list is not empty, hosts an ImageDetailFragment built from those two
 * values. The fragment's back callback is routed to onBackPressed, which finishes the activity.
 */
package com.renrazo.campai.guix.imagedetail.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bytedance.frameworks.app.activity.AbsMvpActivity
import com.bytedance.router.Router
import com.renrazo.campai.R
import com.renrazo.campai.guix.FragmentHelper
import com.renrazo.campai.guix.imagedetail.fragment.ImageDetailFragment
import com.renrazo.campai.guix.imagedetail.fragment.ImageDetailListener
import com.renrazo.campai.guix.imagedetail.fragment.ImageItem
import com.renrazo.uikit.immersive.ImmersiveUtils

class ImageActivity : AbsMvpActivity<ImagePresenter>(), ImageDetailView {
    private var imageUrls: ArrayList<String>? = null
    private var selectedPosition = 0
    private var detailFragment: ImageDetailFragment? = null

    override fun createPresenter(context: Context): ImagePresenter {
        return ImagePresenter(context)
    }

    companion object Companion


    override fun initData() {
        initStatusBar()
        initFragment()
    }



    private fun initStatusBar() {
        // Draws content under the status bar where supported; otherwise it only tints the status
        // bar with the app color.
        if (ImmersiveUtils.isImmersiveSupported()) {
            ImmersiveUtils.setImmersiveWindow(window, true)
        } else {
            ImmersiveUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar), true)
        }
    }

    override fun initViews() {

        val params = Router.wrapExtras(intent.extras)
        val current = params?.getString("current")
        // A missing list becomes empty, which later makes initFragment add no fragment.
        imageUrls = params?.getStringArrayList("urls") ?: arrayListOf()
        // Example: urls [a, b, c] and current "b" give index 1, so the viewer opens on b; a
        // current not in the list gives -1 and leaves selectedPosition at 0.
        if (!TextUtils.isEmpty(current) && imageUrls?.isNotEmpty() == true) {
            val index = imageUrls?.indexOfFirst { uri ->
                uri == current
            } ?: 0
            if (index != -1) selectedPosition = index
        }
    }

    private fun initFragment() {
        // If imageUrls is still null, as it is before initViews runs, no fragment is added.
        imageUrls?.apply {
            if (isNotEmpty()) {
                if (detailFragment == null) {
                    detailFragment = ImageDetailFragment()
                }
                // Arguments are rebuilt on every call from the current position and list.
                detailFragment?.arguments = Bundle().apply {
                    putInt("fragment_key_position", selectedPosition)
                    putStringArrayList("fragment_key_image_urls", imageUrls!!)
                }
                FragmentHelper.addFragment(this@ImageActivity, detailFragment!!, R.id.fragment_container)
                detailFragment?.setListener(object : ImageDetailListener {
                    override fun onBack() {
                        onBackPressed()
                    }

                    override fun onPageSelected(currentList: ArrayList<ImageItem>, position: Int) {

                    }
                })
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initListeners() {

    }

    override fun getContentViewLayoutId2(): Int {
        return R.layout.activity_image
    }
}
