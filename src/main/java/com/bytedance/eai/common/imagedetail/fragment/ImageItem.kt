package com.bytedance.eai.common.imagedetail.fragment

import android.net.Uri

/**
 * One page of the image viewer: a remote image (url) or a local one (uri).
 */
class ImageItem {
    var url: String? = null
    var uri: Uri? = null
}
