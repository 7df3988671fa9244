package com.renrazo.campai.guix.imagedetail.fragment

/**
 * Hears the image viewer: the list after a deletion, the page shown, and the wish to close.
 * Each event reaches whichever of its names the listener overrides.
 */
interface ImageDetailListener {
    fun onImagesChanged(currentList: ArrayList<ImageItem>, index: Int) = onImagesUpdated(currentList, index)

    fun onImagesUpdated(currentList: ArrayList<ImageItem>, index: Int) {}

    fun onPageSelected(currentList: ArrayList<ImageItem>, position: Int) {}

    fun onClose() = onBack()

    fun onBack() {}
}
