/*
 * Exposes HelpVideoView's preLoadJob as a property reference bound to one instance, so it can be
 * read and written like a KMutableProperty0. get and set cast the stored receiver to HelpVideoView
 * before touching the property.
 */
package com.bytedance.eai.exercise.common.widget

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlinx.coroutines.Job

/**
 * Mutable reference to [HelpVideoView]'s `preLoadJob` property.
 */
class ShowAlphaPlayerPreLoadJobReference internal constructor(helpVideoView: HelpVideoView) : MutablePropertyReference0(helpVideoView) {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HelpVideoView::class.java)
    }

    override val name: String
        get() = "preLoadJob"

    override fun getSignature(): String {
        return "getPreLoadJob()Lkotlinx/coroutines/Job;"
    }

    override fun get(): Any? {
        return (receiver as HelpVideoView).preLoadJob
    }

    /**
     * Casting to the non-null Job type throws for null or any other type.
     */
    override fun set(value: Any?) {
        (receiver as HelpVideoView).preLoadJob = value as Job
    }
}
