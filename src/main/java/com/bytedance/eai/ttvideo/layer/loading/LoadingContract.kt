/*
 * Show and hide calls that a loading view implements for its layer.
 */
package com.bytedance.eai.ttvideo.layer.loading

interface LoadingContract {
    interface LoadingCallback {
        fun show()
        fun hide()
    }
}
