/*
 * Receives the result of saving one image: success or failure.
 */
package com.bytedance.eai.guix.image

interface SaveCallback {
    fun onSuccess()
    fun onFailure()
}
