package com.bytedance.eai.guix.photoview

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the preview page: the whole image fitted into the view. A file uri (the downloaded
 * or compressed image) is decoded here; other uris go to ImageView.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun setImageURI(uri: Uri?) {
        val path = uri?.path
        if (uri?.scheme == "file" && path != null) {
            val bitmap = try { java.io.FileInputStream(path).use { BitmapFactory.decodeStream(it) } } catch (e: java.io.IOException) { null }
            if (bitmap != null) {
                setImageBitmap(bitmap)
                return
            }
        }
        super.setImageURI(uri)
    }
}
