/*
 * Holder for one file's upload result, where every field starts empty or zero, so an untouched
 * placeholder can be recognized by its empty storeUri and url.
 */
package com.bytedance.eai.xspace.imageupload

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// 图片上传结果
class UploadResult{

    var index = 0
    var localPath:String = ""
    set(value) {
        // Each setter stores the value only when PatchProxy does not report the call as handled.
        if (PatchProxy.proxy(arrayOf<Any>(value), this, quickRedirect, false, 18071).isSupported) {
            return
        }
        field = value
    }
    var storeUri:String = ""
    set(value) {
        if (PatchProxy.proxy(arrayOf<Any>(value), this, quickRedirect, false, 18069).isSupported) {
            return
        }
        field = value
    }
    var url:String = ""
    set(value) {
        if (PatchProxy.proxy(arrayOf<Any>(value), this, quickRedirect, false, 18070).isSupported) {
            return
        }
        field = value
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
