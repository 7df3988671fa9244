/*
 * Lazily loads three typefaces from bundled font resources, picked by the FontType argument, and
 * forwards toast requests unchanged to ToastUtils. Each typeface is built on the first request for
 * it and kept in a field of this instance, so later calls return the same object.
 */
package com.renrazo.campai.guix

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import com.renrazo.campai.R
import com.renrazo.campai.api.guix.FontType
import com.renrazo.campai.api.guix.GuixApi
import com.renrazo.toast.ToastUtils

class GuixApiIml : GuixApi {
    /**
     * One cached typeface per font resource; it is null until first requested and stays null if
     * creation returns null, so the next call tries again.
     */
    private var typefaceR: Typeface? = null
    private var typefaceB: Typeface? = null
    private var typefaceH: Typeface? = null


    override fun getFontType(context: Context, typeface: FontType): Typeface? {
        if (typeface == FontType.B_GB) {
            if (typefaceB == null) {
                typefaceB = TypefaceCompat.createFromResourcesFontFile(context, context.resources, R.font.b_gb, "", Typeface.NORMAL)
            }
            return typefaceB
        } else if (typeface == FontType.R_GB) {
            if (typefaceR == null) {
                typefaceR = TypefaceCompat.createFromResourcesFontFile(context, context.resources, R.font.r_gb, "", Typeface.NORMAL)
            }
            return typefaceR
        } else {
            if (typefaceH == null) {
                typefaceH = TypefaceCompat.createFromResourcesFontFile(context, context.resources, R.font.h_gb, "", Typeface.NORMAL)
            }
            return typefaceH
        }
    }

    override fun showToast(activity: Context?, text: String) {
        ToastUtils.showToast(activity, text)
    }

    override fun showToast(activity: Context?, contentRes: Int) {
        ToastUtils.showToast(activity, contentRes)
    }

    override fun showLongToast(activity: Context?, contentRes: Int) {
        ToastUtils.showLongToast(activity, contentRes)
    }
}
