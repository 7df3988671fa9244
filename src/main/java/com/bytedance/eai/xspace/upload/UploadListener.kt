package com.bytedance.eai.xspace.upload

/**
 * Upload outcome callback: onFail with an optional code, or onSuccess with the vid.
 */
interface UploadListener {
    fun onFail(code: Int? = null)

    fun onSuccess(vid: String)
}
