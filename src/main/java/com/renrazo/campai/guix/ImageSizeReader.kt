package com.renrazo.campai.guix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.view.View
import com.bytedance.eai.arch.ApplicationHolder

/**
 * Screen size as floats, and sizing views and images from it.
 */
object ImageSizeReader {

    private fun metrics(context: Context? = null) = (context ?: ApplicationHolder.getApplication).resources.displayMetrics

    @JvmStatic
    fun getScreenWidth(): Float = metrics().widthPixels.toFloat()

    @JvmStatic
    fun getScreenHeight(): Float = metrics().heightPixels.toFloat()

    /** Height over width. */
    @JvmStatic
    fun getScreenAspectRatio(context: Context?): Float = metrics(context).let { it.heightPixels.toFloat() / it.widthPixels }

    /** Sizes a view to a fraction of the screen width, its height the width times [aspectRatio]. */
    @JvmStatic
    fun setAspectRatio(view: View?, widthRatio: Float, aspectRatio: Float) {
        val params = view?.layoutParams ?: return
        params.width = (getScreenWidth() * widthRatio).toInt()
        params.height = (params.width * aspectRatio).toInt()
        view.layoutParams = params
    }

    @JvmStatic
    fun scaleView(view: View?, widthRatio: Float, aspectRatio: Float) = setAspectRatio(view, widthRatio, aspectRatio)

    /** The picture at [path], or a video's first frame (a recorded highlight's cover). */
    @JvmStatic
    fun decodeBitmap(path: String?): Bitmap? = path?.let { BitmapFactory.decodeFile(it) ?: videoFrame(it) }

    private fun videoFrame(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }
}
