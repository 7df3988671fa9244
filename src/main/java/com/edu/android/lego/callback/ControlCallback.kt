/*
 * Commands a render view accepts: release, page control by type, page reload and quiz info
 * requests.
 */
package com.edu.android.lego.callback

import com.edu.android.lego.jsbridge.PageControlType

interface ControlCallback {

    fun release()
    fun control(controlType: PageControlType)

    /**
     * 原始页码改变的回调
     */
    fun reloadPage(index: Int)

    /**
     * 业务页码改变的回调
     */
    fun requestQuizInfo(pageIndex: Int)

}
