/*
 * Receives an update check's outcome as one string, when checkAppUpdate is called with a listener.
 */
package com.bytedance.eai.api.update

interface UpdateListener {
    fun onResult(value: String)
}
