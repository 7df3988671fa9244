/*
 * Singleton RenderError with code 1 and message GetAnswerTimeout.
 */
package com.edu.android.lego.callback

object GetAnswerTimeoutError : RenderError(1, "GetAnswerTimeout") {

}
