/*
 * Singleton SwipeError with code 3 for landing on the wrong item.
 */
package com.edu.android.lego.callback

object SwipeToWrongItemError : SwipeError(3, "swipe to wrong item") {

}
