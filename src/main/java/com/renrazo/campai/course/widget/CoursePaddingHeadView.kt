/*
 * A frame that inflates its own layout and shows a cover image with rounded corners.
 */
package com.renrazo.campai.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrazo.campai.R
import com.bytedance.eai.imageloader.ImageLoaderUtils

class CoursePaddingHeadView : FrameLayout {
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.rz_er, this, true)
    }

    /**
     * Loads path into the layout's image view with all four corners rounded by 10.
     */
    fun loadCoverImage(path: String) {
        ImageLoaderUtils.loadRoundImageLTRB(findViewById<com.renrazo.imageloader.EZImageView>(R.id.a15), path, 10f, 10f, 10f, 10f)
    }
}
