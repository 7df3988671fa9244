/*
 * Builds one PhotoPreviewLayout page for each ImageItem in the list. An item with no URL is
 * treated as a local URI: it is resolved to a File, compressed with Luban, and the result is
 * shown, with a fallback to the original URI on error. An item with a URL is loaded through
 * ImageLoaderUtils, with a second download attempt if the first gives no existing file; it also
 * gets a save button when enableDownload is set. getItemPosition returns POSITION_NONE, so every
 * setData call rebuilds all pages and deletions never leave stale pages.
 */
package com.bytedance.eai.common.imagedetail.fragment

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.eai.arch.io.UriPathResolver
import com.bytedance.eai.arch.io.UriParser
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.guix.photoview.PhotoPreviewLayout
import com.bytedance.eai.imageloader.ImageFileCallback
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.ss.android.common.util.FileUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ImageDetailPagerAdapter(
    private val context: Context,
    val fragment: Fragment,
    private val enableDownload: Boolean
): PagerAdapter() {
    /**
     * Replaced by setData with the caller's own list, which is not copied.
     */
    private var dataList = ArrayList<ImageItem>()

    fun setData(data: ArrayList<ImageItem>) {
        this.dataList = data
        notifyDataSetChanged()
    }

    class CompressCallback(
        private val preview: PhotoPreviewLayout,
        private val item: ImageItem
    ): OnCompressListener {
        override fun onStart() {
        }

        /**
         * Shows the compressed output through a file URI.
         */
        override fun onSuccess(file: File) {
            val newUri = Uri.fromFile(file)
            Logger2.debug("ImageDetailPagerAdapter","onSuccess --> filePath:${file.absolutePath}    newUri:$newUri")
            preview.setImageURI(newUri)
        }

        override fun onError(e: Throwable) {
            // On a compression failure, the page falls back to the item's original URI.
            preview.setImageURI(item.uri)
        }
    }

    private class ImageLoadCallback(private val preview: PhotoPreviewLayout, private val item: ImageItem) : ImageFileCallback {
        override fun onLoaded(file: File?) {
            if (file != null && file.exists()) {
                val uri = Uri.fromFile(file)
                preview.setImageURI(uri)
            } else {
                // The URL is non-null here, because this callback is only created for items with a
                // URL.
                ImageLoaderUtils.downloadImage(item.url!!, object: ImageFileCallback{
                    override fun onLoaded(file: File?) {
                        if (file != null && file.exists()) {
                            val uri = Uri.fromFile(file)
                            preview.setImageURI(uri)
                        }
                    }

                    // If the retry also fails, the page stays empty.
                    override fun onFailed(e: Throwable?) {
                    }

                })
            }
        }

        override fun onFailed(e: Throwable?) {
        }

    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // Each page's key object is the view itself, as returned by instantiateItem.
        return view === item
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val preview = PhotoPreviewLayout(context)
        val item = dataList[position]
        // A null or empty URL selects the local URI path.
        if (item.url.isNullOrEmpty()) {
            var file: File? = null
            // On Android Q and later, the URI is resolved to a path, turned into a file URI, and
            // resolved again; a null URI leaves file null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                item.uri?.let {
                    val fileUri = UriParser.getFileUri(context, UriPathResolver.getPath(context, it))
                    val filePath = UriPathResolver.getPath(context, fileUri)
                    file = File(filePath)
                }
            } else {
                val filePath = FileUtils.getPath(context, item.uri)
                file = File(filePath)
            }
            Logger2.debug("ImageDetailPagerAdapter", "  entity.uri: ${item.uri}   file ${file?.absolutePath}")
            Luban.with(context)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(CompressCallback(preview, item))
                .launch();
        } else {
            ImageLoaderUtils.downloadImage(item.url!!, ImageLoadCallback(preview, item))
            if (enableDownload) {
                // The save button is bound only for remote images when downloads are enabled.
                preview.bindSaveButton(item.url!!, fragment)
            }
        }
        // The page fills the pager and is returned as its own key.
        container.addView(preview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return preview
    }

    override fun getItemPosition(item: Any): Int {
        // Forces every existing page to be destroyed and rebuilt on notifyDataSetChanged.
        return POSITION_NONE
    }

}
