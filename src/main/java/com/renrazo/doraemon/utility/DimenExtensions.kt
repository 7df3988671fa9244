@file:JvmName("DimenExtensions")

package com.renrazo.doraemon.utility

import android.content.res.Resources
import androidx.core.content.ContextCompat
import java.io.File

/** dp (design units) to px, as a float (radii). */
val Int.dp: Float
    get() = DimenUtils.dpToPxF(this)

/** dp (design units) to px. */
val Int.px: Int
    get() = DimenUtils.dpToPx(this)

fun Int.toPx(): Int = DimenUtils.dpToPx(this)

/** A design size in dp, given in px. */
fun Int.toDp(): Int = DimenUtils.dpToPx(this)

fun Int.dpToPx(): Int = DimenUtils.dpToPx(this)

fun toPx(dp: Float): Float = DimenUtils.dpToPxFloat(dp)

/** A colour resource's value; a value that is no resource is taken as the colour itself. */
fun resolveColor(color: Int): Int = try {
    ContextCompat.getColor(DimenUtils.getAppContext(), color)
} catch (e: Resources.NotFoundException) {
    color
}

/** The app's cache directory. */
fun cacheDir(): File = DimenUtils.getAppContext().cacheDir
