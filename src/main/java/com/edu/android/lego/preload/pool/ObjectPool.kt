/*
 * Holds a mutable linked list of arbitrary objects, exposed as a plain Java field.
 */
package com.edu.android.lego.preload.pool

import java.util.LinkedList

class ObjectPool {

    @JvmField
    val items = LinkedList<Any>()

    companion object {

    }
}
