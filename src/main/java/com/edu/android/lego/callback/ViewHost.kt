package com.edu.android.lego.callback

import android.view.View
import com.edu.android.lego.webbase.RequestInterceptor

interface ViewHost {

    fun attachView(renderInterceptor: RequestInterceptor)
    /**
     * May return null; callers must check before adding it.
     */
    fun getView(): View?

}
