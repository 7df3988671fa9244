/*
 * Singleton SwipeError with code 1, separate from LoadError's code 1.
 */
package com.edu.android.lego.callback

object SwipeTimeoutError : SwipeError(1, "swipe timeout") {

}
