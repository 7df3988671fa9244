package com.bytedance.eai.xspace.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.bytedance.eai.arch.log.Logger2
import java.io.File
import java.io.FileOutputStream

/**
 * Crops a picture to a rateX:rateY frame of width x height pixels and writes it to destUri; the
 * result comes back to the fragment's onActivityResult with requestCode, as from any picker.
 * The phone's crop screen does it when one is installed; otherwise the picture is cropped here
 * (centre of the picture), and the result is delivered the same way.
 */
object CropHelper {
    private const val TAG = "CropHelper"
    private const val ACTION_CROP = "com.android.camera.action.CROP"

    fun startCrop(
        fragment: Fragment,
        srcUri: Uri?,
        destUri: Uri?,
        rateX: Int,
        rateY: Int,
        width: Int,
        height: Int,
        requestCode: Int
    ) {
        val context = fragment.context ?: return
        if (srcUri == null || destUri == null) {
            Logger2.warn(TAG, "startCrop without a source or a destination")
            deliver(fragment, requestCode, Activity.RESULT_CANCELED)
            return
        }
        val intent = cropIntent(srcUri, destUri, rateX, rateY, width, height)
        if (intent.resolveActivity(context.packageManager) != null) {
            try {
                fragment.startActivityForResult(intent, requestCode)
                return
            } catch (e: Exception) {
                Logger2.warn(TAG, "crop screen failed to start: ${e.message}")
            }
        }
        val ok = cropInPlace(context, srcUri, destUri, rateX, rateY, width, height)
        deliver(fragment, requestCode, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }

    /** The phone's crop request: a rateX:rateY frame, scaled to width x height, written to destUri. */
    fun cropIntent(srcUri: Uri, destUri: Uri, rateX: Int, rateY: Int, width: Int, height: Int): Intent {
        return Intent(ACTION_CROP).apply {
            setDataAndType(srcUri, "image/*")
            putExtra("crop", "true")
            putExtra("aspectX", rateX)
            putExtra("aspectY", rateY)
            putExtra("outputX", width)
            putExtra("outputY", height)
            putExtra("scale", true)
            putExtra("scaleUpIfNeeded", true)
            putExtra("return-data", false)
            putExtra("noFaceDetection", true)
            putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            putExtra(MediaStore.EXTRA_OUTPUT, destUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    /**
     * Cuts the largest centred rateX:rateY frame out of the picture at srcUri, scales it to
     * width x height and writes it as JPEG to destUri (a file Uri or one the resolver can write).
     */
    fun cropInPlace(context: Context, srcUri: Uri, destUri: Uri, rateX: Int, rateY: Int, width: Int, height: Int): Boolean {
        return try {
            // Read whole, then decoded at the smallest power-of-two reduction that still covers the frame.
            val bytes = context.contentResolver.openInputStream(srcUri)?.use { it.readBytes() }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            if (bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
            val source = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size, BitmapFactory.Options().apply { inSampleSize = sample }) }
            if (source == null) {
                Logger2.warn(TAG, "no picture at $srcUri")
                return false
            }
            val frame = centredFrame(source.width, source.height, rateX, rateY)
            val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            android.graphics.Canvas(out).drawBitmap(source, frame, Rect(0, 0, width, height), android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG))
            val stream = if ("file" == destUri.scheme) FileOutputStream(File(destUri.path!!)) else context.contentResolver.openOutputStream(destUri)
            stream?.use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) } ?: return false
            true
        } catch (e: Exception) {
            Logger2.warn(TAG, "crop failed: ${e.message}")
            false
        }
    }

    /** The largest rateX:rateY rectangle centred in a w x h picture. */
    fun centredFrame(w: Int, h: Int, rateX: Int, rateY: Int): Rect {
        val rx = if (rateX > 0) rateX else 1
        val ry = if (rateY > 0) rateY else 1
        var cw = w
        var ch = (w.toLong() * ry / rx).toInt()
        if (ch > h) {
            ch = h
            cw = (h.toLong() * rx / ry).toInt()
        }
        val left = (w - cw) / 2
        val top = (h - ch) / 2
        return Rect(left, top, left + cw, top + ch)
    }

    @Suppress("DEPRECATION")
    private fun deliver(fragment: Fragment, requestCode: Int, resultCode: Int) {
        // Delivered after the current call returns, as a result from another screen would be.
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, null)
            }
        }
    }
}
