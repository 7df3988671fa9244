/*
 * Its intent handler is empty, so the fragment's handleIntent call changes no state.
 */
package com.bytedance.eai.common.imagedetail.fragment

import android.content.Intent
import android.os.Bundle
import com.bytedance.eai.xspace.mvvm.BaseViewModel

class ImageDetailViewModel: BaseViewModel() {

    override fun handleIntent(intent: Intent?, bundle: Bundle?) {
    }
}
