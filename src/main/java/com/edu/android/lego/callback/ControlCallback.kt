package com.edu.android.lego.callback

import com.edu.android.lego.jsbridge.PageControlType

interface ControlCallback {

    fun onStart()
    /**
     * Fired when the page control type changes.
     */
    fun onControlChanged(controlType: PageControlType)

    /**
     * 原始页码改变的回调
     */
    fun onIndexChanged(index: Int)

    /**
     * 业务页码改变的回调
     */
    fun onPageChanged(pageIndex: Int)

}
