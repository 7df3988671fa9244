package com.renrazo.campai.xspace.toast

import android.content.Context
import com.renrazo.toast.ToastUtils

/** The lesson screens' toast (ToastUtils does the work). */
object ToastHelper {
    @JvmStatic
    fun show(context: Context?, text: String?) = ToastUtils.show(context, text)
}
