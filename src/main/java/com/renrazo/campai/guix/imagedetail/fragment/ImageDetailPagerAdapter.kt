/*
 * Supplies ViewPager pages, each a new PhotoView for one ImageItem. An item with an empty url
 * shows its uri directly. Otherwise the URL, possibly resized by resolveUrl, is downloaded through
 * ImageLoaderUtils, and the downloaded file is shown if it exists. The images list is the caller's
 * own instance. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every
 * page, so removed items disappear.
 */
package com.renrazo.campai.guix.imagedetail.fragment

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.renrazo.doraemon.utility.ScreenUtils
import com.bytedance.eai.guix.photoview.PhotoView
import com.renrazo.imageloader.DownloadCallback
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.ss.android.agilelogger.ALog
import java.io.File

class ImageDetailPagerAdapter(private var context: Context) : PagerAdapter() {

    private var images: java.util.ArrayList<ImageItem> = arrayListOf<ImageItem>()

    private val photoViews: SparseArray<PhotoView> = SparseArray()

    fun setImages(images: java.util.ArrayList<ImageItem>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return this.images.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(context)
        ALog.d("ImageDetailPagerAdapter", "hotfix_1.2.0_1 to success")
        val data = this.images!![position]
        // A non-empty url takes priority; an item with both fields loads from the URL.
        if (TextUtils.isEmpty(data.url)) {
            photoView.setImageURI(data.uri)
        } else {
            ImageLoaderUtils.downloadImage(resolveUrl(data.url!!), object: DownloadCallback {
                override fun onSuccess(file: File?) {
                    // A null or missing file leaves the page unchanged.
                    if (file != null && file.exists()) {
                        val uri = Uri.fromFile(file)
                        photoView.setImageURI(uri)
                    }
                }
                override fun onFailure(e: Throwable?) {
                }
            })
        }
        // -1 is MATCH_PARENT, so each page fills the pager in both directions.
        container.addView(photoView, -1, -1)
        return photoView
    }


    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }


    private fun resolveUrl(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }

        // URLs of this image host are rewritten to a screen-sized webp variant
        var resultUrl = url
        // Keeps everything up to the first "~" and swaps the rest for the screen size. For
        // example, ".../abc~big.jpg" on a 1080x2340 screen becomes ".../abc~1080x2340.webp".
        if (resultUrl.contains("~") && resultUrl.contains("p-test.images.example")) {
            val width = ScreenUtils.getScreenWidth(context)
            val height = ScreenUtils.getScreenHeight(context)
            val index = resultUrl.indexOf("~")
            resultUrl = resultUrl.substring(0, index) + "~" + width + "x" + height +".webp"
        }
        ALog.d("ImageDetailPagerAdapter", "\n url: $url  \n resultUrl: $resultUrl")
        return resultUrl
    }


}
