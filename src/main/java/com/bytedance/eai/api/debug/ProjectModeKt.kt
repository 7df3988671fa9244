/*
 * Top-level shortcuts for three ProjectModeApi flags, so callers need not look up the service
 * themselves. Each function first offers its call to PatchProxy; when the result is supported,
 * that result is returned. Otherwise the flag is read from what a_2.a(ProjectModeApi::class)
 * returns.
 */
package com.bytedance.eai.api.debug

import com.bytedance.news.common.service.manager.a.a_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * One redirect for every function in this file, passed to each PatchProxy.proxy call.
 */
@JvmField
var redirect: ChangeQuickRedirect? = null

fun isDebugMode(): Boolean {
    val result = PatchProxy.proxy(emptyArray<Any>(), null, redirect, true, 6945)
    if (result.isSupported) {
        return result.result as Boolean
    }
    // The safe call and elvis make a null lookup read as false instead of throwing; isTestApiDebug
    // and isPPE follow the same rule.
    return a_2.a(ProjectModeApi::class)?.isDebugMode() ?: false
}

fun isTestApiDebug(): Boolean {
    val result = PatchProxy.proxy(emptyArray<Any>(), null, redirect, true, 6944)
    if (result.isSupported) {
        return result.result as Boolean
    }
    return a_2.a(ProjectModeApi::class)?.isTestApiDebug() ?: false
}

fun isPPE(): Boolean {
    val result = PatchProxy.proxy(emptyArray<Any>(), null, redirect, true, 6946)
    if (result.isSupported) {
        return result.result as Boolean
    }
    return a_2.a(ProjectModeApi::class)?.isPPE() ?: false
}
