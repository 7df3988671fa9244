/*
 * Singleton SwipeError with code 2 for quitting a swipe during loading.
 */
package com.edu.android.lego.callback

object SwipeQuitInLoadingError : SwipeError(2, "swipe quit in loading") {

}
