package com.bytedance.eai.xspace.mvvm

/**
 * Shared defaults: 375 dp design width, with sp scaling on.
 */
private val size: CompatSize = CompatSize()

fun defaultSize(): CompatSize {
    return size
}

/**
 * The holder callers name: get() gives the shared defaults.
 */
object CompatSizeHolder {
    @JvmStatic
    fun get(): CompatSize = defaultSize()
}
