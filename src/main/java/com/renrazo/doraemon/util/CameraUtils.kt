package com.renrazo.doraemon.util

import android.net.Uri
import androidx.fragment.app.Fragment
import com.bytedance.eai.arch.io.MediaHelper
import com.renrazo.doraemon.app.AppContextHolder
import java.io.File

/** Gallery and camera intents for the renrazo screens, on eai's MediaHelper. */
object CameraUtils {
    /** A new picture file in the app's pictures folder (for a capture or a crop). */
    @JvmStatic
    fun createCropFile(): File = MediaHelper.getCameraFile(AppContextHolder.getAppContext())

    @JvmStatic
    fun pickImage(fragment: Fragment, requestCode: Int) = MediaHelper.openGallery(fragment, requestCode)

    @JvmStatic
    fun takePhoto(fragment: Fragment, output: Uri?, requestCode: Int) = MediaHelper.takePhoto(fragment, output, requestCode)
}
