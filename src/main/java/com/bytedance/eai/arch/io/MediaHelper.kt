package com.bytedance.eai.arch.io

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.arch.log.Logger2
import java.io.File

/**
 * Picking a picture from the gallery, taking one with the camera, and the files a photo is
 * written to. Results come back to the fragment's onActivityResult with the given request code.
 */
object MediaHelper {
    private const val TAG = "MediaHelper"

    /** A new, not yet existing picture file in the app's own pictures folder (no permission needed). */
    fun getCameraFileForAndroidQ(context: Context): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
    }

    /** The file a camera picture is written to; in the application's folder when context is null. */
    fun getCameraFile(context: Context?): File =
        getCameraFileForAndroidQ(context ?: AppContextManager.getApplication())

    /** The file a camera picture is written to; null without a context. */
    fun createCameraFile(context: Context?): File? = context?.let { getCameraFileForAndroidQ(it) }

    fun openGallery(fragment: Fragment, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK)
        // setType alone would clear the data, so both are set together.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        start(fragment, intent, requestCode)
    }

    /** Opens the camera to write a picture to [output]; does nothing when it is null. */
    fun takePhoto(fragment: Fragment, output: Uri?, requestCode: Int) {
        if (output == null) {
            Logger2.warn(TAG, "takePhoto without an output uri")
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(fragment, intent, requestCode)
    }

    private fun start(fragment: Fragment, intent: Intent, requestCode: Int) {
        try {
            fragment.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // No gallery or camera app.
            Logger2.warn(TAG, "cannot start ${intent.action}: ${e.message}")
        }
    }
}
