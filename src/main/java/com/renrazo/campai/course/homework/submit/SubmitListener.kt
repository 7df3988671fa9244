package com.renrazo.campai.course.homework.submit

/** What the submit page tells its host: a chosen photo was tapped (open the preview at that index). */
interface SubmitListener {
    fun onImageClick(index: Int)

    fun onImageClicked(index: Int) = onImageClick(index)
}
