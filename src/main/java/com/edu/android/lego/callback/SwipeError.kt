/*
 * Sealed base for swipe errors; code and message are not kept as properties.
 */
package com.edu.android.lego.callback

sealed class SwipeError(errorCode: Int, errorMsg: String) {

}
