/*
 * Every public call ends in toast, which sets the duration, skips null or empty text and uses the
 * application when no context is given.
 */
package com.renrazo.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.bytedance.eai.arch.ApplicationHolder

/**
 * Short toasts for the renrazo screens (show and showToast are one call); an empty text shows nothing.
 */
object ToastUtils {

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) = toast(context, text, Toast.LENGTH_SHORT)

    /**
     * With a null context the string lookup gives null, so nothing shows, even though toast could
     * fall back to the application.
     */
    @JvmStatic
    fun show(context: Context?, @StringRes res: Int) = toast(context, context?.getString(res), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) = show(context, text)

    @JvmStatic
    fun showToast(context: Context?, @StringRes res: Int) = show(context, res)

    @JvmStatic
    fun showLongToast(context: Context?, text: CharSequence?) = toast(context, text, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLongToast(context: Context?, @StringRes res: Int) = toast(context, context?.getString(res), Toast.LENGTH_LONG)

    private fun toast(context: Context?, text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        val ctx = context ?: ApplicationHolder.getApplication
        // The toast is built on the context's application context rather than on the calling
        // activity itself.
        Toast.makeText(ctx.applicationContext ?: ctx, text, duration).show()
    }
}
