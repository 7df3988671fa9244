/*
 * Singleton LoadError with code 2; PageLoadTimeoutError uses code 1.
 */
package com.edu.android.lego.callback

object PageLoadItemNotFoundError : LoadError(2, "PageLoadItemNotFount") {

}
