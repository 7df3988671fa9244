/*
 * Singleton LoadError with code 1, the same code GetAnswerTimeoutError uses, so a code alone does
 * not identify an error.
 */
package com.edu.android.lego.callback

object PageLoadTimeoutError : LoadError(1, "PageLoadTimeout") {

}
