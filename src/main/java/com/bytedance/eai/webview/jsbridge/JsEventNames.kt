/*
 * Lists ten event names, grouped under app, view and media prefixes; each call returns a new list.
 */
package com.bytedance.eai.webview.jsbridge

fun getEventNames() : List<String> {
  return listOf("app.onWebApiLoaded",
    "app.onShareFinish",
    "app.onKeyBoardShow",
    "app.onKeyBoardHide",
    "view.onPageStateChange",
    "view.onPageVisible",
    "view.onPageInvisible",
    "view.onClickBackEvent",
    "media.onFinishOralRecord",
    "media.onFinishRecord")
}
