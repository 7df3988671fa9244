package com.bytedance.eai.xspace.image

import android.net.Uri
import androidx.fragment.app.Fragment
import com.bytedance.eai.xspace.crop.CropHelper

/**
 * The crop call in the argument order the onboarding screen uses; the crop is [CropHelper]'s.
 */
object ImageCropHelper {

    fun cropImage(fragment: Fragment, srcUri: Uri?, destUri: Uri?, rateX: Int, rateY: Int, width: Int, height: Int, requestCode: Int) {
        CropHelper.startCrop(fragment, srcUri, destUri, rateX, rateY, width, height, requestCode)
    }
}
