package com.bytedance.eai.common.imagedetail.fragment

/**
 * What ImageDetailFragment tells its host: back pressed, or the image list changed.
 */
interface ImageDetailCallback {
    fun onBack()
    fun onImageSelected(currentList: ArrayList<ImageItem>, position: Int)
}
