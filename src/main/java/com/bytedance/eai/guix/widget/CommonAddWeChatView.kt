/*
 * Custom RelativeLayout that inflates a fixed layout resource into itself when it is constructed
 * and holds a nullable onCompleteListener for callers to set.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.renrazo.campai.R

class CommonAddWeChatView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attributeSet, defStyleAttr) {
    var onCompleteListener: OnCompleteListener? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.fv, this, true)
    }

}
