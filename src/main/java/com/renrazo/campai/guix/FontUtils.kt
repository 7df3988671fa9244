package com.renrazo.campai.guix

import android.content.Context
import android.graphics.Typeface

/** The schedule screens' name for FontLoader. */
object FontUtils {
    @JvmStatic
    fun getTypeface(context: Context?, fontRes: Int): Typeface = FontLoader.loadFont(context, fontRes)
}
