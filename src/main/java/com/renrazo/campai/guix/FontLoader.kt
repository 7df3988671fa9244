package com.renrazo.campai.guix

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource (cached by the platform); the default typeface when it cannot be read.
 */
object FontLoader {

    @JvmStatic
    fun loadFont(context: Context?, fontRes: Int): Typeface = try {
        context?.let { ResourcesCompat.getFont(it, fontRes) } ?: Typeface.DEFAULT
    } catch (e: Exception) {
        Typeface.DEFAULT
    }

    @JvmStatic
    fun loadTypeface(context: Context?, fontRes: Int): Typeface = loadFont(context, fontRes)

    @JvmStatic
    fun load(context: Context?, fontRes: Int): Typeface = loadFont(context, fontRes)

    @JvmStatic
    fun getTypeface(context: Context?, fontRes: Int): Typeface = loadFont(context, fontRes)
}
