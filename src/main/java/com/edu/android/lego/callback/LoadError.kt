/*
 * Sealed base for load errors; code and message are plain constructor parameters, not readable
 * properties.
 */
package com.edu.android.lego.callback

sealed class LoadError(errorCode: Int, errorMsg: String) {

}
