/*
 * Mutable property reference bound to a HandWriteSurfaceView, reading and writing its location
 * through the receiver and reporting the name, owner class and JVM getter signature for Kotlin
 * reflection.
 */
package com.bytedance.eai.tqlpen.widgets.impl

import com.bytedance.eai.tqlpen.entity.InputLocation
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

class LocationReference(view: HandWriteSurfaceView) :
    MutablePropertyReference0(view) {
    override fun get(): Any? {
        // Throws if location is read before assignment, since it is lateinit.
        return (receiver as HandWriteSurfaceView).location
    }

    /**
     * A null or non-InputLocation value makes the cast throw.
     */
    override fun set(value: Any?) {
        (receiver as HandWriteSurfaceView).location = value as InputLocation
    }

    override fun getName(): String {
        return "location"
    }

    override fun getOwner(): KDeclarationContainer {
        val kotlinClass: KClass<HandWriteSurfaceView> =
            HandWriteSurfaceView::class
        return kotlinClass
    }

    override fun getSignature(): String {
        return "getLocation()Lcom/bytedance/eai/tqlpen/entity/InputLocation;"
    }
}
