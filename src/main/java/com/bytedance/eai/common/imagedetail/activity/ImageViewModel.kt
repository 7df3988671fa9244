/*
 * Holds no state, and handleIntent ignores both of its arguments.
 */
package com.bytedance.eai.common.imagedetail.activity

import android.content.Intent
import android.os.Bundle

import com.bytedance.eai.xspace.mvvm.BaseViewModel

class ImageViewModel : BaseViewModel() {

    override fun handleIntent(intent: Intent?, savedInstanceState: Bundle?) {}
}
