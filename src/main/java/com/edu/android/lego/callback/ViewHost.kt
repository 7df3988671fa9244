/*
 * Exposes the hosted View, which may be null, and accepts a request interceptor.
 */
package com.edu.android.lego.callback

import android.view.View
import com.edu.android.lego.webbase.RequestInterceptor

interface ViewHost {

    fun setRequestInterceptor(renderInterceptor: RequestInterceptor)
    fun getView(): View?

}
