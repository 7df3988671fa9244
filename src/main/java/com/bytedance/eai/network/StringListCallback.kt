/*
 * Callback that receives a mutable list of strings in one call.
 */
package com.bytedance.eai.network

interface StringListCallback {
    fun onStrings(strings: MutableList<String>)
}
