package com.bytedance.eai.arch.common

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to px with the application's display metrics (the system metrics before the application is
 * set, for example in a plain unit test).
 */
private fun dpToPx(dp: Float): Float {
    val metrics = try {
        getRes().displayMetrics
    } catch (t: Throwable) {
        Resources.getSystem().displayMetrics
    }
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
}

/** Rounded to the nearest pixel; a non-zero size never rounds to 0. */
private fun roundPx(px: Float): Int {
    val rounded = if (px >= 0) (px + 0.5f).toInt() else (px - 0.5f).toInt()
    return if (rounded == 0 && px != 0f) (if (px > 0) 1 else -1) else rounded
}

fun Int.toPx(): Int = roundPx(dpToPx(this.toFloat()))

fun Float.toPx(): Int = roundPx(dpToPx(this))

fun Double.toPx(): Int = roundPx(dpToPx(this.toFloat()))

fun Number.toPx(): Int = roundPx(dpToPx(this.toFloat()))

/** The form that names the context; the application's metrics are used either way. */
fun Int.toPx(context: android.content.Context?): Int = toPx()

fun Float.toPx(context: android.content.Context?): Int = toPx()

fun Int.toPxF(): Float = dpToPx(this.toFloat())

fun Float.toPxF(): Float = dpToPx(this)

fun Double.toPxF(): Float = dpToPx(this.toFloat())

fun Number.toPxF(): Float = dpToPx(this.toFloat())

/** px to dp, rounded. */
fun Int.toDp(): Int {
    val density = try {
        getRes().displayMetrics.density
    } catch (t: Throwable) {
        Resources.getSystem().displayMetrics.density
    }
    return (this / density + 0.5f).toInt()
}
