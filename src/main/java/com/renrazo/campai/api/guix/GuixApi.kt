/*
 * Service interface for UI helpers: a Typeface for a FontType, which may be null, and short or
 * long toasts from a resource or text.
 */
package com.renrazo.campai.api.guix

import android.content.Context
import android.graphics.Typeface
import com.bytedance.news.common.service.manager.IService

interface GuixApi : IService {

    fun getFontType(context: Context, typeface: FontType): Typeface?

    fun showToast(context: Context?, resId: Int)

    fun showToast(context: Context?, text: String)

    fun showLongToast(context: Context?, resId: Int)

}
