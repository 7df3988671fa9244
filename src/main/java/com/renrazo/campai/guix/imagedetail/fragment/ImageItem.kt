package com.renrazo.campai.guix.imagedetail.fragment

import android.net.Uri

/** One image of the viewer: a local [uri], or a remote [url]. */
class ImageItem {
    var uri: Uri? = null
    var url: String? = null
}
