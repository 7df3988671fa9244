/*
 * Sealed base for render errors; code and message are plain constructor parameters, not
 * properties.
 */
package com.edu.android.lego.callback

sealed class RenderError(errorCode: Int, errorMsg: String) {

}
